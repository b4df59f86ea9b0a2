package unnamed;
import java.util.Map;
/** Facts about a presented paywall, keyed by PaywallContextInfo's field names. */
public class PaywallInfo {
    public final Map<String, Object> attributes;
    public PaywallInfo(Map<String, Object> attributes) { this.attributes = attributes; }
}
