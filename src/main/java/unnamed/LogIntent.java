package unnamed;

/** What a log message is about; LogIntentMappings gives its level group. */
public enum LogIntent { RC_ERROR, AMAZON_ERROR }
