package unnamed;
import kotlin.jvm.functions.Function1;
/** Maps a custom-variable value to JSON: tag 27 a string, 28 a number, any other a boolean. */
public final class ValueMapper implements Function1 {
    public final int tag;
    public ValueMapper(int tag) { this.tag = tag; }
    @Override public Object invoke(Object v) {
        return tag == 27 ? JsonValues.ofString((String) v) : tag == 28 ? JsonValues.ofNumber((Number) v) : JsonValues.ofBoolean((Boolean) v);
    }
}
