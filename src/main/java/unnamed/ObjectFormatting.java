package unnamed;
/** Helpers of generated hashCode/toString. */
public final class ObjectFormatting {
    /** (acc + hash(value)) * m. */
    public static int combineHash(int acc, int m, Object value) { return (acc + (value == null ? 0 : value.hashCode())) * m; }
    /** Appends value and the closing char, and returns the text. */
    public static String appendTail(StringBuilder sb, Object value, char end) { return sb.append(value).append(end).toString(); }
}
