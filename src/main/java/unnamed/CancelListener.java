package unnamed;
import android.content.DialogInterface;
/** Cancelling the dialog (back, outside touch) dismisses its checkpoint error. */
public final class CancelListener implements DialogInterface.OnCancelListener {
    private final CheckpointErrorPresenter presenter;
    private final CheckpointState state;
    public CancelListener(CheckpointErrorPresenter presenter, CheckpointState state) { this.presenter = presenter; this.state = state; }
    @Override public void onCancel(DialogInterface dialog) { presenter.dismiss(state); }
}
