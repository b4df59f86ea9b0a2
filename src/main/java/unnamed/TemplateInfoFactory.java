/*
 * Copies the template's name and the three ids into a new TemplateInfo, and a null template throws
 * NullPointerException.
 */
package unnamed;
public final class TemplateInfoFactory {
    public static TemplateInfo create(PaywallTemplate template, String offeringId, String packageId, String productId) {
        return new TemplateInfo(template.name, offeringId, packageId, productId);
    }
}
