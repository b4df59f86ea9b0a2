/*
 * An offer's id, which identifier() returns unchanged.
 */
package unnamed;
public class OfferInfo {
    public final String id;
    public OfferInfo(String id) { this.id = id; }
    public String identifier() { return id; }
}
