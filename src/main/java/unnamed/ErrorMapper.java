package unnamed;
import java.util.LinkedHashMap;
import java.util.Map;
/** A PurchaseFailure as a JS error map: code, message, then the extras. */
public final class ErrorMapper {
    public final LinkedHashMap map;
    private ErrorMapper(LinkedHashMap map) { this.map = map; }
    public static ErrorMapper toErrorInfo(PurchaseFailure failure, Map extras) {
        LinkedHashMap<Object, Object> m = new LinkedHashMap<>();
        m.put("code", String.valueOf(failure.code));
        m.put("message", failure.message);
        m.putAll(extras);
        return new ErrorMapper(m);
    }
}
