/*
 * Immutable failure that pairs a FailureCode with a message string.
 */
package unnamed;
public class PurchaseFailure {
    public final FailureCode code;
    public final String message;
    public PurchaseFailure(FailureCode code, String message) { this.code = code; this.message = message; }
}
