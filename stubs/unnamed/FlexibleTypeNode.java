// Stand-in for the Kotlin compiler type system: a flexible type (lower..upper).
package unnamed;

public class FlexibleTypeNode extends ResolvedType {
    public final SimpleTypeNode lowerBound, upperBound;

    public FlexibleTypeNode(SimpleTypeNode lowerBound, SimpleTypeNode upperBound) { this.lowerBound = lowerBound; this.upperBound = upperBound; }

    @Override public String toString() { return "(" + lowerBound + ".." + upperBound + ")"; }
}
