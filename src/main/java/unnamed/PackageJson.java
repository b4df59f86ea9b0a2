/*
 * Builds a JSON node for one package, flagging whether the snapshot currently selects it, and
 * looks up the snapshot's own package with a matching identifier.
 */
package unnamed;
import java.util.*;
public final class PackageJson {
    public static JsonNode serialize(PackageInfo pkg, PaywallSnapshot snapshot) {
        JsonMapBuilder b = new JsonMapBuilder(1);
        JsonBuilders.putString(b, "identifier", pkg.identifier);
        JsonBuilders.putString(b, "product_id", ProductDetails.idOf(pkg.product));
        // False when nothing is selected; packages match by identifier, not by reference.
        JsonBuilders.putBoolean(b, "is_selected", snapshot.selectedPackage != null && pkg.identifier.equals(snapshot.selectedPackage.identifier));
        return b.build();
    }
    public static PackageInfo resolve(PackageInfo pkg, PaywallSnapshot snapshot) {
        // A null package or no identifier match gives null; each snapshot entry is cast to
        // PackageInfo.
        if (pkg != null) for (Object o : snapshot.packages) if (((PackageInfo) o).identifier.equals(pkg.identifier)) return (PackageInfo) o;
        return null;
    }
}
