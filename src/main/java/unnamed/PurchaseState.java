package unnamed;
/** Declaration order is serialized (the ordinal goes into purchase JSON). */
public enum PurchaseState { PURCHASED }
