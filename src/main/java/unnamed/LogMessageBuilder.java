package unnamed;

/** A log message built only when invoked; mode picks the text. */
public class LogMessageBuilder {
    private final int mode;
    private final LogIntent intent;
    private final Throwable error;

    public LogMessageBuilder(int mode, LogIntent intent, Throwable error, boolean unused) { this.mode = mode; this.intent = intent; this.error = error; }

    public Object invoke() {
        switch (mode) {
            case 1: return "Could not read the Amazon advertising id: " + error;
            case 29: return "Called logOut but the current user is anonymous.";
            default: return intent + (error == null ? "" : ": " + error);
        }
    }
}
