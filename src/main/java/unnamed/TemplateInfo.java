/*
 * Immutable record of a template name with offering, package and product ids, and
 * TemplateInfoFactory fills templateName from a PaywallTemplate.
 */
package unnamed;
public class TemplateInfo {
    public final String templateName, offeringId, packageId, productId;
    public TemplateInfo(String templateName, String offeringId, String packageId, String productId) {
        this.templateName = templateName; this.offeringId = offeringId; this.packageId = packageId; this.productId = productId;
    }
}
