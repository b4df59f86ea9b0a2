// Stand-in for the Compose UI combined Modifier (outer then inner).
package unnamed;

import java.util.Objects;

public final class CombinedModifier implements UiModifier {
    public final UiModifier outer, inner;
    public CombinedModifier(UiModifier outer, UiModifier inner) { this.outer = outer; this.inner = inner; }
    @Override public boolean equals(Object o) {
        return o instanceof CombinedModifier && outer.equals(((CombinedModifier) o).outer) && inner.equals(((CombinedModifier) o).inner);
    }
    @Override public int hashCode() { return Objects.hash(outer, inner); }
    /**
     * This nests brackets for nested combinations; Compose prints one flat list.
     */
    @Override public String toString() { return "[" + outer + ", " + inner + "]"; }
}
