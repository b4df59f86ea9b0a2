// Stand-in for the Kotlin compiler type system: a definitely-not-null type (original & Any).
package unnamed;

public class NotNullWrapper extends SimpleTypeNode {
    public final SimpleTypeNode original;

    public NotNullWrapper(SimpleTypeNode original) { super(original.constructor, false, original.arguments.toArray(new ArgumentHandle[0])); this.original = original; }

    @Override public String toString() { return original + " & Any"; }
}
