/*
 * Mutable holder of a restorer, which stays null until someone assigns it.
 */
package unnamed;
public class LifecycleState {
    public Restorer restorer;
}
