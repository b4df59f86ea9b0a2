package unnamed;

/** Log levels in rising order; a message shows when the configured level is not above its own. */
public enum LogSeverity { VERBOSE, DEBUG, INFO, WARN, ERROR }
