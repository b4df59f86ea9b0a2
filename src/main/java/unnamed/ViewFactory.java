package unnamed;
import android.app.Activity;
import android.content.Context;
/** Builds the content View of a checkpoint error dialog; context is locale-adjusted. */
public interface ViewFactory {
    Object createView(Activity activity, Context context, String message, RetryAction retry);
}
