// Stand-in for the Compose foundation column measure policy (columnMeasurePolicy), remembered per arrangement and alignment.
package unnamed;

public final class MeasurePolicies {
    /** changed holds the caller's 3-bit slots for arrangement (bits 1-3) and alignment (bits 4-6): 4 = changed, 2 = same. */
    public static LayoutPolicy measurePolicy(Object arrangement, AlignmentSpec alignment, UiComposer c, int changed) {
        boolean invalid = ((((changed & 14) ^ 6) > 4 && c.changed(arrangement)) || (changed & 6) == 4)
            | ((((changed & 112) ^ 48) > 32 && c.changed(alignment)) || (changed & 48) == 32);
        Object v = c.rememberedValue();
        if (invalid || v == EmptySlot.marker) {
            v = new StackPolicy("Column", arrangement, alignment, false);
            c.updateRememberedValue(v);
        }
        return (LayoutPolicy) v;
    }
}
