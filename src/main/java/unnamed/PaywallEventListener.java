/*
 * Receives paywall callbacks: interactions, purchase start, initiation with a resume callback,
 * completion and errors, restore results, and tracked component events.
 */
package unnamed;
public interface PaywallEventListener {
    void onInteraction(InteractionEvent event);
    void onPurchaseStarted(StorePackage purchasePackage);
    void onRestoreCompleted(CustomerRecord customerInfo);
    void onPurchaseCompleted(CustomerRecord customerInfo, PurchaseTransaction transaction);
    void onPurchaseError(PurchaseFailure error);
    void onPurchaseInitiated(StorePackage purchasePackage, ResumeAction callback);
    void onRestoreError(PurchaseFailure error);
    void track(ComponentEvent event);
}
