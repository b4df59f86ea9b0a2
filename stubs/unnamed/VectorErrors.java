// Stand-in for Compose's MutableVector error helpers.
package unnamed;
public final class VectorErrors {
    public static void noSuchElement(String message) { throw new java.util.NoSuchElementException(message); }
}
