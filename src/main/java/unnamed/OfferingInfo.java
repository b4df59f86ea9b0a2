/*
 * An offering: its identifier, display name, packages and paywall data.
 */
package unnamed;
import java.util.*;
public class OfferingInfo {
    public final String identifier, displayName;
    public final List packages;
    public final Object paywallData;
    public OfferingInfo(String identifier, String displayName, List packages, Object paywallData) {
        this.identifier = identifier; this.displayName = displayName; this.packages = packages; this.paywallData = paywallData;
    }
    public Object paywallData() { return paywallData; }
    /**
     * Concatenates every offering's packages, in list order, into a new mutable list. Duplicates
     * stay, and any element that is not an OfferingInfo throws ClassCastException.
     */
    public static List packagesOf(List offerings) {
        List all = new ArrayList();
        for (Object o : offerings) all.addAll(((OfferingInfo) o).packages);
        return all;
    }
}
