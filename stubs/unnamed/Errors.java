// Stand-in for Compose's internal error helpers.
package unnamed;
public final class Errors {
    public static void illegalState(String message) { throw new IllegalStateException(message); }
}
