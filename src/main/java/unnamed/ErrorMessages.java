/*
 * Appends a separator and then the detail's string form to a builder.
 */
package unnamed;

public final class ErrorMessages {
    public static void appendDetails(StringBuilder sb, String sep, Object detail) { sb.append(sep).append(detail); }
}
