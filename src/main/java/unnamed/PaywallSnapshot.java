/*
 * Immutable bundle of what one paywall render reads: offering, packages, active and selected
 * package, variables, custom variables, workflow step, locale and dark mode. Each field is final
 * and set once by the constructor, which stores the list and map as passed.
 */
package unnamed;
import java.util.*;
public class PaywallSnapshot {
    public final LinkedHashMap customVariables;
    public final OfferingInfo offering;
    public final List packages;
    public final PackageInfo activePackage, selectedPackage;
    public final VariableConfig variables;
    public final String paywallId, locale;
    public final WorkflowStep workflowStep;
    public final boolean darkMode;
    /**
     * Parameter order puts workflowStep before locale, unlike the field declarations, so
     * positional callers must follow this list.
     */
    public PaywallSnapshot(LinkedHashMap customVariables, OfferingInfo offering, List packages, PackageInfo activePackage, PackageInfo selectedPackage,
            VariableConfig variables, String paywallId, WorkflowStep workflowStep, String locale, boolean darkMode) {
        this.customVariables = customVariables; this.offering = offering; this.packages = packages; this.activePackage = activePackage;
        this.selectedPackage = selectedPackage; this.variables = variables; this.paywallId = paywallId; this.workflowStep = workflowStep;
        this.locale = locale; this.darkMode = darkMode;
    }
}
