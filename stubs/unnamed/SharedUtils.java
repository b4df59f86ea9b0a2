// Stand-in for shared helpers: the Compose runtime's changed-flags update for restarts (and the bridge's transaction map).
package unnamed;

public final class SharedUtils {
    /** Turns every "different" parameter slot into "same" and keeps the force bit and static slots (updateChangedFlags). */
    public static int changedFlags(int flags) {
        int low = flags & 0x12492492, high = flags & 0x24924924;
        return (flags & ~(low | high)) | low | (high >>> 1) | ((low << 1) & high);
    }
    /** A store transaction as a JS map: its product ids and the offering it was presented with. */
    public static java.util.Map transactionToMap(PurchaseTransaction t) {
        java.util.Map<String, Object> m = new java.util.LinkedHashMap<>();
        m.put("productIdentifiers", t.productIds);
        m.put("presentedOfferingIdentifier", t.context == null ? null : t.context.getOfferingIdentifier());
        return m;
    }
}
