// Stand-in for Expo record conversion.
package unnamed;
public final class TypeDescriptor {
    public final ResolvedType type;
    public final ConverterFactory converterFactory;
    public TypeDescriptor(ResolvedType type, ConverterFactory converterFactory) { this.type = type; this.converterFactory = converterFactory; }
}
