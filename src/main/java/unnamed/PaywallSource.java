/*
 * Carries one offering identifier, set at construction as a final public field.
 */
package unnamed;
public class PaywallSource {
    public final String offeringId;
    public PaywallSource(String offeringId) { this.offeringId = offeringId; }
}
