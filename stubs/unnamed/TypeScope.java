// Stand-in for the Kotlin compiler type system: a member scope of a type constructor.
package unnamed;

public class TypeScope {
    public final ConstructorNode owner;

    public TypeScope(ConstructorNode owner) { this.owner = owner; }
}
