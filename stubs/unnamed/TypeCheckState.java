// Stand-in for the Kotlin compiler type system: a type-checker state.
package unnamed;

public class TypeCheckState {
    public final boolean errorTypeEqualsAnything;
    public final TypeSystemOperations context;
    public final Object preparator;

    public TypeCheckState(boolean errorTypeEqualsAnything, TypeSystemOperations context, Object preparator) { this.errorTypeEqualsAnything = errorTypeEqualsAnything; this.context = context; this.preparator = preparator; }
}
