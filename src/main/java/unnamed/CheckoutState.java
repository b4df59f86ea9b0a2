/*
 * Checkout state holding the package the customer has selected.
 */
package unnamed;
public class CheckoutState {
    public final PackageInfo selectedPackage;
    public CheckoutState(PackageInfo selectedPackage) { this.selectedPackage = selectedPackage; }
}
