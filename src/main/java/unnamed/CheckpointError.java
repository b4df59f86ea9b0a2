/*
 * Immutable checkpoint error pairing an error code with a message.
 */
package unnamed;
/** A checkpoint error (Kotlin twin: PurchaseError). */
public final class CheckpointError {
    public final ErrorCode code;
    public final String message;
    public CheckpointError(ErrorCode code, String message) { this.code = code; this.message = message; }
    /**
     * Prints both fields, e.g. CheckpointError(code=X, message=m).
     */
    @Override public String toString() { return "CheckpointError(code=" + code + ", message=" + message + ")"; }
}
