// Stand-in for the Kotlin compiler type system: the declared member scope of a type constructor.
package unnamed;

public class DeclaredScope extends TypeScope {
    public DeclaredScope(ConstructorNode owner) { super(owner); }
}
