/*
 * A mutable, unsynchronized string-keyed map of item entries, empty when built.
 */
package unnamed;
public class ItemMap {
    public final java.util.Map<String, ItemEntry> entries = new java.util.HashMap<>();
}
