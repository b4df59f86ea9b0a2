// Stand-in for the Kotlin runtime's failure for a value a type does not support.
package unnamed;

public final class UnsupportedValues {
    public static void fail() { throw new UnsupportedOperationException("Only null values are supported"); }
}
