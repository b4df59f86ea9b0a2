// Stand-in for the Kotlin compiler type system: variance conversion.
package unnamed;

public final class VarianceMapper {
    public static VarianceKind toKind(VarianceValue v) { return VarianceKind.values()[v.ordinal()]; }
}
