/*
 * Immutable option identified by id, which TestProduct.defaultOption returns.
 */
package unnamed;
public class ProductOption {
    public final String id;
    public ProductOption(String id) { this.id = id; }
    public String getId() { return id; }
}
