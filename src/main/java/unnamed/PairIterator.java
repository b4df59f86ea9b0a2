/*
 * Walks a flat element array two slots at a time, returning each adjacent key and value as a
 * MapEntry built with entryFactory.
 */
package unnamed;

public final class PairIterator extends PairIteratorBase {
    public final EntryFactory entryFactory;

    public PairIterator(EntryFactory entryFactory) {
        super();
        this.entryFactory = entryFactory;
    }

    @Override
    public final Object next() {
        int pos = this.position;
        // position advances by 2 per call, so it must start even and pos + 1 must stay within
        // elements.
        this.position = pos + 2;
        Object value1 = this.elements[pos];
        Object value2 = this.elements[pos + 1];
        return new MapEntry(this.entryFactory, value1, value2);
    }
}
