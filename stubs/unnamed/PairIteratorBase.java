// Stand-in for the persistent-map runtime's node iterator over a flat [k0, v0, k1, v1, ...] array.
package unnamed;

import java.util.Iterator;

public abstract class PairIteratorBase implements Iterator {
    public Object[] elements;
    public int position;
    /** Points the iterator at a node's flat key/value array, from its start. */
    public final void reset(Object[] elements) { this.elements = elements; position = 0; }
    @Override public boolean hasNext() { return elements != null && position + 1 < elements.length; }
}
