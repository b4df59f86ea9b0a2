/*
 * Unchecked exception carrying a CheckpointError; its message is the error's text, or "null" when
 * the error is null.
 */
package unnamed;
/** Carries a CheckpointError (Kotlin twin: PurchaseErrorException). */
public class CheckpointException extends RuntimeException {
    public final CheckpointError error;
    public CheckpointException(CheckpointError error, Throwable cause) { super(String.valueOf(error), cause); this.error = error; }
    public CheckpointException(CheckpointError error) { this(error, null); }
}
