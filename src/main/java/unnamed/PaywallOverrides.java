/*
 * Immutable override that carries the package to show as selected.
 */
package unnamed;
public class PaywallOverrides {
    public final PackageInfo selectedPackage;
    public PaywallOverrides(PackageInfo selectedPackage) { this.selectedPackage = selectedPackage; }
}
