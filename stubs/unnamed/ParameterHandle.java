// Stand-in for the Kotlin compiler type system: a type parameter with its variance and upper bound.
package unnamed;

public class ParameterHandle {
    public final String name;
    public final VarianceValue variance;
    public final ResolvedType upperBound;
    /** The constructor of the types that use this parameter. */
    public final ConstructorNode constructor;

    public ParameterHandle(String name, VarianceValue variance, ResolvedType upperBound) {
        this.name = name; this.variance = variance; this.upperBound = upperBound;
        constructor = new ConstructorNode(name, upperBound);
        constructor.typeParameter = this;
    }

    public VarianceValue getVariance() { return variance; }
}
