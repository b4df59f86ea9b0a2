// Stand-in for Material slider anchors.
package unnamed;
public class OffsetCalculator {
    public final LayoutConstraint constraint;
    public final AnchorPoint anchor;
    public OffsetCalculator(LayoutConstraint constraint, AnchorPoint anchor) { this.constraint = constraint; this.anchor = anchor; }
}
