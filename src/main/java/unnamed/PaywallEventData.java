/*
 * Mutable fields that describe a paywall event: session, template, offering and package context,
 * display flags, offer, and the component interacted with.
 */
package unnamed;
import java.util.UUID;
public class PaywallEventData {
    public UUID sessionId;
    public PaywallTemplate template;
    public String offeringId, displayMode, locale, packageId, productId;
    public int revision;
    public boolean darkMode;
    public OfferInfo offer;
    public String componentType, componentName, componentValue, componentUrl;
    public Integer componentIndex;
}
