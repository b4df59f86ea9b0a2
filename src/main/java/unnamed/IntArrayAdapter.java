/*
 * Adapts int[] to the Codec contract. size reports the length, empty gives a zero-length array,
 * and toBuilder wraps an array in a GrowableIntArray. readInto appends one decoded int to that
 * builder, and writeAll encodes the first n elements, each with its index.
 */
package unnamed;

public final class IntArrayAdapter extends Codec {
    public static final IntArrayAdapter instance = new IntArrayAdapter(Codecs.INT);

    public IntArrayAdapter(ElementKind a) {
        super(a);
    }

    @Override
    public final int size(Object object) {
        int[] arr = (int[]) object;
        return arr.length;
    }

    @Override
    public final void readInto(ValueDecoder decoder, int n, Object object) {
        GrowableIntArray buffer = (GrowableIntArray) object;
        int value = decoder.readValue(this.codec, n);
        ArrayBuilders.checkNotNull(buffer);
        // Writes at index size, then advances size by one.
        buffer.data[buffer.size++] = value;
    }

    @Override
    public final Object toBuilder(Object object) {
        int[] arr = (int[]) object;
        GrowableIntArray buf = new GrowableIntArray();
        buf.data = arr;
        buf.size = arr.length;
        // The builder starts holding the array's elements; ensureCapacity(10) is requested before
        // any reads append to it.
        buf.ensureCapacity(10);
        return buf;
    }

    @Override
    public final Object empty() {
        return new int[0];
    }

    @Override
    public final void writeAll(ValueEncoder enc, Object object, int n) {
        int[] arr = (int[]) object;
        for (int i = 0; i < n; ++i) {
            int n2 = arr[i];
            ElementCodec c = this.codec;
            enc.writeValue(i, n2, c);
        }
    }
}
