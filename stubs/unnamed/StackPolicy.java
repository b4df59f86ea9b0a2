// Stand-in for the Compose foundation Column/Box measure policies: the settings they measure with.
package unnamed;

import java.util.Objects;

public final class StackPolicy implements MeasurePolicyRef {
    public final String kind;
    public final Object arrangement, alignment;
    public final boolean propagateMinConstraints;

    public StackPolicy(String kind, Object arrangement, Object alignment, boolean propagateMinConstraints) {
        this.kind = kind;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof StackPolicy)) return false;
        StackPolicy s = (StackPolicy) o;
        return kind.equals(s.kind) && Objects.equals(arrangement, s.arrangement) && Objects.equals(alignment, s.alignment)
            && propagateMinConstraints == s.propagateMinConstraints;
    }
    @Override public int hashCode() { return Objects.hash(kind, arrangement, alignment, propagateMinConstraints); }
}
