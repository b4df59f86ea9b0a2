package unnamed;

/** An error presenter bound to the source of the activity it shows on. */
public final class PresenterBinding {
    public final ActivityProvider activityProvider;
    public final ErrorPresenter presenter;
    public PresenterBinding(ActivityProvider activityProvider, ErrorPresenter presenter) { this.activityProvider = activityProvider; this.presenter = presenter; }
}
