// Stand-in for the persistent-map runtime's entry: setValue writes through to its owner.
package unnamed;

import java.util.AbstractMap;

public final class MapEntry extends AbstractMap.SimpleEntry {
    public final EntryFactory owner;
    public MapEntry(EntryFactory owner, Object key, Object value) { super(key, value); this.owner = owner; }
    @Override public Object setValue(Object value) { owner.put(getKey(), value); return super.setValue(value); }
}
