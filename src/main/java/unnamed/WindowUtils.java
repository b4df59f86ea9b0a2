package unnamed;
import android.os.Build;
import android.view.Window;
/** Window helpers. */
public final class WindowUtils {
    /** Lets the content draw behind transparent system bars. */
    public static void applyEdgeToEdge(Window window) {
        if (Build.VERSION.SDK_INT >= 30) window.setDecorFitsSystemWindows(false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
    }
}
