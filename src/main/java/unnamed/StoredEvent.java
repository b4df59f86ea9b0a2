/*
 * Pairs an AnalyticsEvent with the user id it belongs to, both final.
 */
package unnamed;
public class StoredEvent {
    public final AnalyticsEvent event;
    public final String userId;
    public StoredEvent(AnalyticsEvent event, String userId) { this.event = event; this.userId = userId; }
}
