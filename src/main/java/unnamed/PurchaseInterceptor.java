/*
 * Single-method callback that receives a PurchaseRecord together with a ResultPromise.
 */
package unnamed;
public interface PurchaseInterceptor { void handle(ResultPromise promise, PurchaseRecord purchase); }
