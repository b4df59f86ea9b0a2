// Stand-in for Compose shape outlines.
package unnamed;
public class ShapeOutline {
    public final ShapeHost host;
    public final ShapeSpec spec;
    public final ShapeMeasurer measurer;
    public ShapeOutline(ShapeHost host, ShapeSpec spec, ShapeMeasurer measurer) { this.host = host; this.spec = spec; this.measurer = measurer; }
}
