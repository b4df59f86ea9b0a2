package unnamed;
/** Options of one purchase. */
public final class PurchaseOptions { }
