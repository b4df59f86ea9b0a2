package unnamed;
/** When a checkpoint error happened: loading it, syncing purchases, or during a purchase. */
public enum ErrorSource { LOAD, SYNC, PURCHASE }
