// Stand-in for the Kotlin compiler type system: a type argument (projection); a star keeps its bound as type.
package unnamed;

import java.util.*;

public class ArgumentHandle {
    public final ResolvedType type;
    public final VarianceValue variance;
    public final boolean star;

    public ArgumentHandle(ResolvedType type, VarianceValue variance, boolean star) { this.type = type; this.variance = variance; this.star = star; }

    @Override public boolean equals(Object o) { return o instanceof ArgumentHandle && key().equals(((ArgumentHandle) o).key()); }
    @Override public int hashCode() { return key().hashCode(); }
    private List<Object> key() { return Arrays.asList(type, variance, star); }
    @Override public String toString() { return star ? "*" : variance == VarianceValue.IN_VARIANCE ? "in " + type : variance == VarianceValue.OUT_VARIANCE ? "out " + type : String.valueOf(type); }
}
