// Stand-in for the Kotlin compiler type system: error-type factory.
package unnamed;

public final class ErrorTypeBuilder {
    public static ResolvedType create(ErrorKind kind, String[] args) {
        ConstructorNode c = new ConstructorNode(kind + " " + String.join(", ", args));
        c.error = true;
        return new SimpleTypeNode(c, false);
    }
}
