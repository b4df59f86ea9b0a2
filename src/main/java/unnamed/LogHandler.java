/*
 * Log output with one method per level; only error also takes a throwable.
 */
package unnamed;

public interface LogHandler {
    void verbose(String tag, String msg);
    void debug(String tag, String msg);
    void info(String tag, String msg);
    void warn(String tag, String msg);
    void error(String tag, String msg, Throwable t);
}
