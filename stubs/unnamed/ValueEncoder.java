// Stand-in for the serialization runtime's composite encoder (indexed int elements).
package unnamed;

public interface ValueEncoder {
    void writeValue(int index, int value, ElementCodec descriptor);
}
