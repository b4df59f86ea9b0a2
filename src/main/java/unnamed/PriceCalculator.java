/*
 * Copies the micros price and currency of ProductDetails into a new PriceInfo, and null details
 * yield null.
 */
package unnamed;
public final class PriceCalculator {
    public static PriceInfo compute(ProductDetails details, PackageInfo pkg) { return details == null ? null : new PriceInfo(details.priceMicros, details.currency); }
}
