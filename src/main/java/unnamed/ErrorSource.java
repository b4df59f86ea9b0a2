package unnamed;
/** When a checkpoint error happened: loading it, syncing purchases, or during a purchase (ErrorSources.b / ErrorSources.c in Kotlin). */
public enum ErrorSource { LOAD, SYNC, PURCHASE }
