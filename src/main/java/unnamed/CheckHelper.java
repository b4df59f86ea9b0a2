package unnamed;

import android.util.Log;

/** Reports failed checks; a failure is logged and the caller goes on. */
public final class CheckHelper {
    public CheckHelper(int mode) {}

    public static void fail(String msg) { Log.e("CheckHelper", msg); }
}
