/*
 * Immutable paywall analytics event bundling the paywall info, creation data, event data and one
 * of three types.
 */
package unnamed;
public class AnalyticsEvent {
    public enum Type {
        IMPRESSION("paywall_impression"), CANCEL("paywall_cancel"), CLOSE("paywall_close");
        private final String value;
        Type(String value) { this.value = value; }
        /**
         * The fixed event name of the type, e.g. CLOSE gives paywall_close.
         */
        public String value() { return value; }
    }
    public final PaywallInfo paywallInfo;
    public final EventCreationData creationData;
    public final PaywallEventData data;
    public final Type type;
    public AnalyticsEvent(PaywallInfo paywallInfo, EventCreationData creationData, PaywallEventData data, Type type) {
        this.paywallInfo = paywallInfo; this.creationData = creationData; this.data = data; this.type = type;
    }
}
