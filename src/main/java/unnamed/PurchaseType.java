/*
 * Enum with one constant, stored in PurchaseRecord.purchaseType.
 */
package unnamed;
public enum PurchaseType { GOOGLE_PURCHASE }
