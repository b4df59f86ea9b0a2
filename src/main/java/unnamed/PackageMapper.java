/*
 * Copies a store package's four identifying fields into an insertion-ordered map, so the keys come
 * out in the order they are put.
 */
package unnamed;
import java.util.LinkedHashMap;
import java.util.Map;
/** StorePackage to a JS map. */
public final class PackageMapper {
    public static Map toMap(StorePackage p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("identifier", p.identifier);
        m.put("packageType", p.packageType);
        m.put("offeringIdentifier", p.offeringIdentifier);
        m.put("productIdentifier", p.productIdentifier);
        return m;
    }
}
