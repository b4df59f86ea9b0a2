/*
 * Single-method interface whose invoke() takes no arguments and returns an untyped result.
 */
package unnamed;
public interface Restorer { Object invoke(); }
