/*
 * Immutable pair of a package identifier and its untyped product object.
 */
package unnamed;
public class PackageInfo {
    public final String identifier;
    public final Object product;
    public PackageInfo(String identifier, Object product) { this.identifier = identifier; this.product = product; }
}
