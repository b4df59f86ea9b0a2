package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
/** The error view's retry: dismisses the checkpoint error, so the waiting flow goes on. */
public final class RetryAction implements Function0<Unit> {
    private final CheckpointErrorPresenter presenter;
    private final CheckpointState state;
    public RetryAction(CheckpointErrorPresenter presenter, int kind, CheckpointState state) { this.presenter = presenter; this.state = state; }
    @Override public Unit invoke() { presenter.dismiss(state); return Unit.INSTANCE; }
}
