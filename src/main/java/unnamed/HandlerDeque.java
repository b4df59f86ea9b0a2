/*
 * An ArrayDeque whose first() returns the head and throws NoSuchElementException when empty.
 */
package unnamed;
public class HandlerDeque extends java.util.ArrayDeque {
    public Object first() { return getFirst(); }
}
