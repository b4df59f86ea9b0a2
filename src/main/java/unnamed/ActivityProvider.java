package unnamed;
import android.app.Activity;
/** Gives the started Activity to present in, and the preferred locale tag, if any. */
public interface ActivityProvider {
    Activity getStartedActivity();
    default String getPreferredLocale() { return null; }
}
