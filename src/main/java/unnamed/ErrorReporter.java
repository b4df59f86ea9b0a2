/*
 * reportIllegalState never returns normally; it always throws IllegalStateException carrying the
 * message.
 */
package unnamed;
public final class ErrorReporter {
    public static void reportIllegalState(String message) { throw new IllegalStateException(message); }
}
