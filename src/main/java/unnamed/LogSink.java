package unnamed;

/** The configured log output (see LogSettings.sink). */
public interface LogSink extends LogHandler {}
