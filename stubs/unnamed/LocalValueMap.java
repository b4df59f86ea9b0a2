// Stand-in for the Compose runtime's persistent composition-local map.
package unnamed;

import java.util.HashMap;

public final class LocalValueMap implements CompositionLocalMap {
    public static final LocalValueMap EMPTY = new LocalValueMap(new HashMap<>());
    final HashMap<Object, Object> map;

    LocalValueMap(HashMap<Object, Object> map) { this.map = map; }

    /** A new map holding this one's entries plus local = value. */
    public LocalValueMap with(Object local, Object value) {
        HashMap<Object, Object> m = new HashMap<>(map);
        m.put(local, value);
        return new LocalValueMap(m);
    }

    public boolean contains(Object local) { return map.containsKey(local); }
    public Object get(Object local) { return map.get(local); }
    @Override public boolean equals(Object o) { return o instanceof LocalValueMap && ((LocalValueMap) o).map.equals(map); }
    @Override public int hashCode() { return map.hashCode(); }
}
