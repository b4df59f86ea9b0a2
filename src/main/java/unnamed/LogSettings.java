package unnamed;

import android.util.Log;

/** The one log configuration: the level threshold and the sink, which writes through android.util.Log by default. */
public final class LogSettings {
    public static volatile LogSeverity level = LogSeverity.INFO;
    public static volatile LogSink sink = new LogSink() {
        public void verbose(String tag, String msg) { Log.v(tag, msg); }
        public void debug(String tag, String msg) { Log.d(tag, msg); }
        public void info(String tag, String msg) { Log.i(tag, msg); }
        public void warn(String tag, String msg) { Log.w(tag, msg); }
        public void error(String tag, String msg, Throwable t) { Log.e(tag, msg, t); }
    };
}
