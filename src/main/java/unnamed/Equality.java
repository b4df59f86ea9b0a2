/*
 * Holds the null-safe equality check that NullChecks inherits.
 */
package unnamed;

import java.util.Objects;

public class Equality {
    /** Null-safe equals. */
    public static boolean areEqual(Object a, Object b) { return Objects.equals(a, b); }
}
