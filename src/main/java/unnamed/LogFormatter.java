package unnamed;

public final class LogFormatter {
    /** Writes msg to the handler at level, tagged prefix + level name. */
    public static void log(LogSeverity level, StringBuilder prefix, LogHandler h, String msg) {
        String tag = LogTags.buildTag(level, prefix);
        switch (level) {
            case VERBOSE: h.verbose(tag, msg); break;
            case DEBUG: h.debug(tag, msg); break;
            case INFO: h.info(tag, msg); break;
            case WARN: h.warn(tag, msg); break;
            default: h.error(tag, msg, null);
        }
    }
}
