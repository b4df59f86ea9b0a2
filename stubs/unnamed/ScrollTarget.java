// Stand-in for Compose bring-into-view geometry.
package unnamed;
public class ScrollTarget {
    public final BoundsRect bounds;
    public ScrollTarget(BoundsRect bounds) { this.bounds = bounds; }
}
