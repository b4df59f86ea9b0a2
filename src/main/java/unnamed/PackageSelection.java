/*
 * Immutable record of a chosen package with its details, id and price.
 */
package unnamed;
public class PackageSelection {
    public final PackageInfo packageInfo;
    public final ProductDetails details;
    public final String packageId;
    public final PriceInfo price;
    public PackageSelection(PackageInfo packageInfo, ProductDetails details, String packageId, PriceInfo price) {
        this.packageInfo = packageInfo; this.details = details; this.packageId = packageId; this.price = price;
    }
    /**
     * The target is the package id string, not the package object.
     */
    public Object target() { return packageId; }
}
