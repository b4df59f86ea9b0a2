/*
 * No-argument callable returning an Object, and RequestDispatcher runs these on its executor.
 */
package unnamed;
public interface Thunk { Object invoke(); }
