package unnamed;
/** App code that runs purchases itself instead of the paywall. */
public interface PurchaseHandler { }
