package unnamed;
/** One shown checkpoint error: the failure, who to tell on dismiss, and its dialog while shown. */
public final class CheckpointState {
    public final CheckpointFailure failure;
    public final DismissListener listener;
    public CheckpointDialog dialog;
    public CheckpointState(CheckpointFailure failure, DismissListener listener) { this.failure = failure; this.listener = listener; }
}
