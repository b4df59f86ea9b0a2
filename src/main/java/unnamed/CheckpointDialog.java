package unnamed;
import android.app.Activity;
import android.app.Dialog;
/** The dialog a checkpoint error is shown in. */
public final class CheckpointDialog extends Dialog {
    public CheckpointDialog(Activity activity, int theme) { super(activity, theme); }
}
