/*
 * unsupported always throws; for example, unsupported(5, "value(", 41) gives the message
 * "value(5)".
 */
package unnamed;

public final class Failures {
    /** Throws IllegalArgumentException(prefix + actual + closeChar). */
    public static void unsupported(Object actual, String prefix, int closeChar) { throw new IllegalArgumentException(prefix + actual + (char) closeChar); }
}
