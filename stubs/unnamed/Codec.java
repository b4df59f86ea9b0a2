// Stand-in for the serialization runtime's primitive-array serializer base: drives element reads and writes.
package unnamed;

public abstract class Codec {
    public final ElementCodec codec;
    public Codec(ElementKind element) { codec = new ElementCodec(element); }
    public abstract int size(Object array);
    public abstract void readInto(ValueDecoder decoder, int index, Object builder);
    public abstract Object toBuilder(Object array);
    public abstract Object empty();
    public abstract void writeAll(ValueEncoder encoder, Object array, int size);
    /** Reads count elements (indices 0..count-1) into a new array. */
    public final Object decode(ValueDecoder decoder, int count) {
        ArrayBuilder b = (ArrayBuilder) toBuilder(empty());
        for (int i = 0; i < count; i++) readInto(decoder, i, b);
        return b.build();
    }
    public final void encode(ValueEncoder encoder, Object array) { writeAll(encoder, array, size(array)); }
}
