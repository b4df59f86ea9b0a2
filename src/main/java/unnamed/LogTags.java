package unnamed;

public final class LogTags {
    /** The prefix followed by the level name, e.g. "[Purchases] - DEBUG". */
    public static String buildTag(LogSeverity level, StringBuilder prefix) { return prefix.append(level.name()).toString(); }
}
