// Stand-in for the persistent-map runtime's entry owner: the map (builder) an entry writes through to.
package unnamed;

public interface EntryFactory {
    Object put(Object key, Object value);
}
