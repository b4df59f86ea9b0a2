/*
 * Single-method functional interface whose invoke() takes nothing and returns an untyped result.
 */
package unnamed;
public interface PendingAction { Object invoke(); }
