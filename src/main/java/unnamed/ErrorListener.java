/*
 * Single-method callback that receives a PurchaseFailure through onError.
 */
package unnamed;
public interface ErrorListener { void onError(PurchaseFailure failure); }
