package unnamed;
/** A checkpoint error (Kotlin twins: ec6, PurchaseError). */
public final class CheckpointError {
    public final ErrorCode code;
    public final String message;
    public CheckpointError(ErrorCode code, String message) { this.code = code; this.message = message; }
    @Override public String toString() { return "CheckpointError(code=" + code + ", message=" + message + ")"; }
}
