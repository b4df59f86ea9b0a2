// Stand-in for the kotlinx.serialization JSON tree.
package unnamed;
public final class JsonNullValue extends JsonScalar {
    public static final JsonNullValue INSTANCE = new JsonNullValue();
    private JsonNullValue() { super(null); }
}
