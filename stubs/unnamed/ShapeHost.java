// Stand-in for Compose shape outlines.
package unnamed;
public class ShapeHost {
    public static final class Layout {
        public final Object sizeState;
        public Layout(Object sizeState) { this.sizeState = sizeState; }
    }
    public final Layout layout;
    public ShapeHost(Layout layout) { this.layout = layout; }
}
