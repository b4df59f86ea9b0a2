/*
 * Each constant's message is fixed when the enum is built and is read through getMessage.
 * Declaration order sets each constant's ordinal, so reordering the constants changes their
 * ordinal values.
 */
package unnamed;
/** Checkpoint error codes, each with its default message (Kotlin twin: PurchaseErrorCode). */
public enum ErrorCode {
    ConfigurationError("The checkpoint configuration is invalid."),
    TestStoreSimulatedPurchaseError("The test store simulated a failed purchase."),
    NetworkError("A network request failed."),
    StoreProblemError("The store reported a problem."),
    PurchaseNotAllowedError("Purchases are not allowed for this user or device."),
    ProductNotAvailableForPurchaseError("The product cannot be purchased."),
    ProductAlreadyPurchasedError("The product is already owned."),
    PaymentPendingError("The payment is pending."),
    /**
     * UnknownError is the code ErrorPresenter.showError gives to every purchase failure it shows,
     * keeping the failure's own message.
     */
    UnknownError("An unknown error occurred.");
    private final String message;
    ErrorCode(String message) { this.message = message; }
    public String getMessage() { return message; }
}
