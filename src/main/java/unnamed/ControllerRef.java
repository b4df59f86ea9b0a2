/*
 * Holds a reference to one controller object, fixed at construction.
 */
package unnamed;
public class ControllerRef {
    public final Object controller;
    public ControllerRef(Object controller) { this.controller = controller; }
}
