package unnamed;
/** When a checkpoint error happened: loading it, syncing purchases, or during a purchase (on0.b / on0.c in Kotlin). */
public enum ErrorSource { LOAD, SYNC, PURCHASE }
