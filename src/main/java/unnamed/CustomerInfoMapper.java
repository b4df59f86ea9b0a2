/*
 * Builds a JS-ready map of a customer record's user id and its active entitlements and
 * subscriptions.
 */
package unnamed;
import java.util.LinkedHashMap;
import java.util.Map;
/** CustomerRecord to a JS map. */
public final class CustomerInfoMapper {
    public static Map toMap(CustomerRecord c) {
        // LinkedHashMap keeps insertion order, so the keys come out in the order they are put.
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("originalAppUserId", c.originalAppUserId);
        m.put("activeEntitlements", c.activeEntitlements);
        m.put("activeSubscriptions", c.activeSubscriptions);
        return m;
    }
}
