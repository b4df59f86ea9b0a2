// Stand-in for the Kotlin stdlib's string-template helper: appends a value and a closing char.
package unnamed;

public final class StringBuilderUtils {
    public static String appendAndClose(StringBuilder sb, Object value, char close) { return sb.append(value).append(close).toString(); }
}
