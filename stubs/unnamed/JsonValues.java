// Stand-in for the kotlinx.serialization JSON tree.
package unnamed;
public final class JsonValues {
    public static JsonScalar ofString(String s) { return s == null ? JsonNullValue.INSTANCE : new JsonScalar(s); }
    public static JsonScalar ofNumber(Number n) { return n == null ? JsonNullValue.INSTANCE : new JsonScalar(n); }
    public static JsonScalar ofBoolean(Boolean b) { return b == null ? JsonNullValue.INSTANCE : new JsonScalar(b); }
}
