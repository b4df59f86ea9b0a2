// Stand-in for the serialization runtime's composite decoder (indexed int elements).
package unnamed;

public interface ValueDecoder {
    int readValue(ElementCodec descriptor, int index);
}
