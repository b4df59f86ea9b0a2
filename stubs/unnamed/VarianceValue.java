// Stand-in for the Kotlin compiler type system: declaration-site variance.
package unnamed;

public enum VarianceValue { INVARIANT, IN_VARIANCE, OUT_VARIANCE }
