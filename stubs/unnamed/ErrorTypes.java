// Stand-in for the Kotlin compiler type system: error-type test.
package unnamed;

public final class ErrorTypes {
    public static boolean isError(ResolvedType t) { return ConversionUtils.upperBoundOf(t).constructor.error; }
}
