// Stand-in for the Kotlin compiler type system: error-type test.
package unnamed;

public final class ErrorTypes {
    public static boolean isError(ResolvedType t) { return (t instanceof SimpleTypeNode || t instanceof FlexibleTypeNode) && ConversionUtils.upperBoundOf(t).constructor.error; }
}
