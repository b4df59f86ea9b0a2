/*
 * Wraps a String-keyed map as a parameter set, with equality and hash code taken from that map.
 * EMPTY is a shared instance backed by the empty-map singleton. Iteration turns the entries into
 * kotlin Pair objects of key and value, built fresh on each call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class Parameters implements Iterable, ReadOnlyMarker {
    public final Map entries;
    public static final Parameters EMPTY = new Parameters(EmptyMapInstance.INSTANCE);

    public Parameters(Map map) {
        this.entries = map;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two instances are equal when their maps are equal, even if they are different map
        // objects.
        if ((obj instanceof Parameters) && NullChecks.areEqual(this.entries, ((Parameters) obj).entries)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.entries.hashCode();
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // The list of pairs is sized to the map and rebuilt on every call. An entry is accepted
        // only when its value is null, becoming Pair(key, null). The first non-null value calls
        // UnsupportedValues.fail, after which null is returned instead of an iterator.
        Set entrySet = this.entries.entrySet();
        ArrayList pairs = new ArrayList(this.entries.size());
        Iterator it = entrySet.iterator();
        while (true) {
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                if (entry.getValue() == null) {
                    pairs.add(new Pair(key, null));
                } else {
                    UnsupportedValues.fail();
                    return null;
                }
            }
            return pairs.iterator();
        }
    }

    public final String toString() {
        return StringBuilderUtils.appendAndClose(new StringBuilder("Parameters(entries="), this.entries, ')');
    }
}
