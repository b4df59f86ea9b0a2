// Stand-in for Compose shape outlines.
package unnamed;
public class ShapeMeasurer {
    public final LayoutSize size;
    public final ShapeSpec spec;
    public ShapeMeasurer(LayoutSize size, ShapeSpec spec) { this.size = size; this.spec = spec; }
}
