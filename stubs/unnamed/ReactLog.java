// Stand-in for React Native's FLog logger.
package unnamed;

public final class ReactLog {
    public static void log(String tag, String msg) { android.util.Log.d(tag, msg); }
}
