/*
 * Member-less class, and PurchaseRecord holds an instance in its context field.
 */
package unnamed;
public class PurchaseContext {}
