package unnamed;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
/** While an error is shown: moves it to a newly started Activity, and drops it when its Activity is destroyed. */
public final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    private final CheckpointErrorPresenter presenter;
    public ActivityCallbacks(int kind, CheckpointErrorPresenter presenter) { this.presenter = presenter; }
    @Override public void onActivityStarted(Activity activity) {
        CheckpointState state = presenter.activeCheckpoint;
        if (state == null || activity == presenter.activity) return;
        CheckpointErrorPresenter.dismissDialog(state);
        presenter.showCheckpointDialog(activity, state);
    }
    @Override public void onActivityDestroyed(Activity activity) {
        CheckpointState state = presenter.activeCheckpoint;
        if (state == null || activity != presenter.activity) return;
        // A configuration change brings a new Activity, which takes the error over.
        if (activity.isChangingConfigurations()) CheckpointErrorPresenter.dismissDialog(state);
        else presenter.dismiss(state);
    }
    @Override public void onActivityCreated(Activity activity, Bundle state) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
}
