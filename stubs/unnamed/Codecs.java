// Stand-in for the serialization runtime's built-in element serializers.
package unnamed;

public final class Codecs {
    public static final ElementKind INT = new ElementKind("kotlin.Int");
}
