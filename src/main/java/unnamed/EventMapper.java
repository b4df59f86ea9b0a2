/*
 * Builds a request body keyed by EventPayload.KEYS, skipping null values and keeping the key order
 * in a LinkedHashMap.
 */
package unnamed;
import java.util.*;
public final class EventMapper {
    public static Object toBody(EventRequest request) {
        Map<String, Object> body = new LinkedHashMap<>();
        Object[] v = request.payload.values;
        for (int i = 0; i < v.length; i++) if (v[i] != null) body.put(EventPayload.KEYS[i], v[i]);
        return body;
    }
}
