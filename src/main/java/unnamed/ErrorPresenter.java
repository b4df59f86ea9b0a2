package unnamed;
/** Shows a checkpoint error and tells the listener when it is dismissed. */
public interface ErrorPresenter {
    void present(CheckpointFailure failure, DismissListener listener) throws CheckpointException;
    /** Shows a purchase failure the same way, as a purchase-phase error. */
    default void showError(PurchaseFailure failure, boolean retry) {
        present(new CheckpointFailure(new CheckpointError(ErrorCode.UnknownError, failure.message), null, null, ErrorSource.PURCHASE), () -> { });
    }
}
