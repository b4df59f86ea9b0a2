/*
 * Owns one item map, created with the store and never replaced.
 */
package unnamed;
public class ItemStore {
    public final ItemMap items = new ItemMap();
}
