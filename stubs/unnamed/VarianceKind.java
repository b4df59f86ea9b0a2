// Stand-in for the Kotlin compiler type system: type-checker variance (same order as VarianceValue).
package unnamed;

public enum VarianceKind { INV, IN, OUT }
