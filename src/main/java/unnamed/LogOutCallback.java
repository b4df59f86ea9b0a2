/*
 * Receives the log-out result; LogOutResultHandler passes null on success.
 */
package unnamed;
public interface LogOutCallback { void invoke(PurchaseFailure failure); }
