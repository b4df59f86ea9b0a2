package unnamed;

/** A log message built only when invoked; mode picks the text (1: the advertising id failure, else the anonymous log-out refusal). */
public class LogMessageBuilder {
    private final int mode;
    private final Throwable error;

    public LogMessageBuilder(int mode, LogIntent intent, Throwable error, boolean unused) { this.mode = mode; this.error = error; }

    public Object invoke() {
        return mode == 1 ? "Could not read the Amazon advertising id: " + error : "Called logOut but the current user is anonymous.";
    }
}
