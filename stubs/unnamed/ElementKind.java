// Stand-in for the serialization runtime's element serializer, known by its serial name.
package unnamed;

public final class ElementKind {
    public final String serialName;
    public ElementKind(String serialName) { this.serialName = serialName; }
}
