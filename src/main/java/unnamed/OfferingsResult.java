/*
 * Nests an offerings response: the payload holds the entitlement mappings and a config, and the
 * config holds the variable settings. Every field is final.
 */
package unnamed;
public class OfferingsResult {
    public static final class Config {
        public final VariableConfig variables;
        public Config(VariableConfig variables) { this.variables = variables; }
    }
    public static final class Payload {
        public final EntitlementMapping entitlements;
        public final Config config;
        public Payload(EntitlementMapping entitlements, Config config) { this.entitlements = entitlements; this.config = config; }
    }
    public final Payload payload;
    public OfferingsResult(Payload payload) { this.payload = payload; }
}
