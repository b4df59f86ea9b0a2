/*
 * Mutable bag of presentation context: placement, targeting, experiment, screen, store and device
 * strings, plus three revision or index integers.
 */
package unnamed;
public class PaywallContextInfo {
    public String placementIdentifier, targetingRuleId, experimentId, variantId, screenName, screenVariant, sourceScreen, sourceComponent,
            triggerName, triggerType, countryCode, storefront, appVersion, sdkVersion, platform, osVersion;
    public Integer targetingRevision, experimentRevision, screenIndex;
}
