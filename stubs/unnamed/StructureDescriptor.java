// Stand-in for kotlinx.serialization descriptors.
package unnamed;
public interface StructureDescriptor extends SerialDescriptor {
    int elementCount();
    Iterable elementAnnotations(int index);
    Object kind();
    String elementName(int index);
}
