/*
 * Declares no members and serves only as a type.
 */
package unnamed;
public class PurchaseInfo {}
