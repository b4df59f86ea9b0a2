/*
 * Immutable customer info: the original app user id and the lists of active entitlements and
 * subscriptions.
 */
package unnamed;
import java.util.List;
/** Customer info as the paywall listener reports it. */
public final class CustomerRecord {
    public final String originalAppUserId;
    public final List<String> activeEntitlements, activeSubscriptions;
    /**
     * The lists are stored as given, without copying.
     */
    public CustomerRecord(String originalAppUserId, List<String> activeEntitlements, List<String> activeSubscriptions) {
        this.originalAppUserId = originalAppUserId; this.activeEntitlements = activeEntitlements; this.activeSubscriptions = activeSubscriptions;
    }
}
