/*
 * Builds a five-entry string map. LinkedHashMap keeps insertion order (component, source, context,
 * package_id, product_id), and null arguments are kept as values.
 */
package unnamed;
import java.util.*;
public final class PurchaseEvents {
    public static Object create(String component, String source, String context, String packageId, String productId) {
        Map<String, String> e = new LinkedHashMap<>();
        e.put("component", component); e.put("source", source); e.put("context", context); e.put("package_id", packageId); e.put("product_id", productId);
        return e;
    }
}
