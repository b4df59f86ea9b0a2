/*
 * Callback for a purchase starting and completing, with an untyped customer and transaction.
 */
package unnamed;
public interface PaywallListener {
    void onPurchaseStarted(PurchaseInfo info);
    void onPurchaseCompleted(Object customerInfo, Object transaction);
}
