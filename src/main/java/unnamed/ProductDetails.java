/*
 * Immutable store product holding an id, a price in micros and a currency.
 */
package unnamed;
public class ProductDetails {
    public final String id, currency;
    public final long priceMicros;
    public ProductDetails(String id, long priceMicros, String currency) { this.id = id; this.priceMicros = priceMicros; this.currency = currency; }
    /**
     * Casts its argument to ProductDetails, so any other non-null type throws ClassCastException,
     * while null returns null.
     */
    public static String idOf(Object product) { return product == null ? null : ((ProductDetails) product).id; }
}
