/*
 * Immutable test product with an id, a type and one option. getType and defaultOption return the
 * stored fields, while productId is read only through its public field.
 */
package unnamed;
public class TestProduct {
    public final String productId;
    public final ProductType type;
    public final ProductOption option;
    public TestProduct(String productId, ProductType type, ProductOption option) { this.productId = productId; this.type = type; this.option = option; }
    public ProductType getType() { return type; }
    public ProductOption defaultOption() { return option; }
}
