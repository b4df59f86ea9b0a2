package unnamed;
/** Carries a CheckpointError (Kotlin twins: gc6 with `a`, PurchaseErrorException with `error`). */
public class CheckpointException extends RuntimeException {
    public final CheckpointError error;
    public CheckpointException(CheckpointError error, Throwable cause) { super(String.valueOf(error), cause); this.error = error; }
    public CheckpointException(CheckpointError error) { this(error, null); }
}
