/*
 * Wraps a template name, which TemplateInfoFactory copies into TemplateInfo.templateName.
 */
package unnamed;
public class PaywallTemplate {
    public final String name;
    public PaywallTemplate(String name) { this.name = name; }
}
