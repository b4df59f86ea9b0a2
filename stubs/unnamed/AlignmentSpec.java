// Stand-in for a Compose UI alignment: horizontal and vertical bias in -1..1 (NaN where the axis is not set).
package unnamed;

public final class AlignmentSpec {
    public final float horizontal, vertical;
    public AlignmentSpec(float horizontal, float vertical) { this.horizontal = horizontal; this.vertical = vertical; }
    @Override public boolean equals(Object o) {
        return o instanceof AlignmentSpec && Float.compare(horizontal, ((AlignmentSpec) o).horizontal) == 0
            && Float.compare(vertical, ((AlignmentSpec) o).vertical) == 0;
    }
    @Override public int hashCode() { return Float.hashCode(horizontal) * 31 + Float.hashCode(vertical); }
    @Override public String toString() { return "Alignment(" + horizontal + ", " + vertical + ")"; }
}
