/*
 * Immutable pair of a package and its product details, the form findPackage returns.
 */
package unnamed;
public class PackageOption {
    public final PackageInfo packageInfo;
    public final ProductDetails details;
    public PackageOption(PackageInfo packageInfo, ProductDetails details) { this.packageInfo = packageInfo; this.details = details; }
}
