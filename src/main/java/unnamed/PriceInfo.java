/*
 * Immutable pair of a priceMicros amount and a currency string, as ProductDetails supplies them.
 */
package unnamed;
public class PriceInfo {
    public final long priceMicros;
    public final String currency;
    public PriceInfo(long priceMicros, String currency) { this.priceMicros = priceMicros; this.currency = currency; }
}
