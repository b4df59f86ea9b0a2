/*
 * Callback that receives a raw list of purchases, and TestPurchaseFlow exposes one through
 * updateHandler().
 */
package unnamed;
public interface PurchaseUpdateHandler { void onUpdated(java.util.List purchases); }
