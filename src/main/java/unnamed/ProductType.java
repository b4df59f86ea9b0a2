/*
 * Two constants, INAPP and SUBS, held by TestProduct and PurchaseRecord in their type fields.
 */
package unnamed;
public enum ProductType { INAPP, SUBS }
