// Stand-in for the serialization runtime's array descriptor built from the element serializer.
package unnamed;

public final class ElementCodec {
    public final ElementKind element;
    public final String serialName;
    public ElementCodec(ElementKind element) {
        this.element = element;
        serialName = element.serialName + "Array";
    }
}
