// Stand-in for the Yoga binding's error helper: raises the message.
package unnamed;

public final class ErrorHelper {
    public static void fail(String message) { throw new IllegalStateException(message); }
}
