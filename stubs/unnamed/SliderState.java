// Stand-in for Material slider anchors.
package unnamed;
public class SliderState {
    public static final class Layout {
        public final Object constraints;
        public Layout(Object constraints) { this.constraints = constraints; }
    }
    public final Layout layout;
    public SliderState(Layout layout) { this.layout = layout; }
}
