// Stand-in for Compose bring-into-view geometry.
package unnamed;
import kotlin.jvm.functions.Function0;
/** A scroll container: viewport size (packed ints, width high; -1 until placed), pending requests, focus tracking. */
public class ScrollContentNode {
    public long viewportSize = -1L;
    public final QueueHolder requestQueue = new QueueHolder();
    public boolean trackingFocus;
    public Function0 focusedBounds;
    public long containerSize() { return viewportSize; }
    /** Packed (x, y) scroll that brings the rectangle, moved by the packed offset, inside a container of the packed size. */
    public long computeScrollDelta(BoundsRect r, long size, long offset) {
        BoundsRect m = r.translate(offset);
        return PackedSizes.pack(delta(m.left, m.right, (int) (size >> 32)), delta(m.top, m.bottom, (int) size));
    }
    private static float delta(float lead, float trail, int size) {
        if (lead >= 0 && trail <= size) return 0f;
        return lead < 0 || trail - lead > size ? lead : trail - size;
    }
    /** Mask bit 0 defaults size to the container size, bit 1 the offset to 0. */
    public static boolean isVisible(ScrollContentNode n, BoundsRect r, long size, long offset, int mask) {
        long d = n.computeScrollDelta(r, (mask & 1) != 0 ? n.containerSize() : size, (mask & 2) != 0 ? 0L : offset);
        return PackedSizes.x(d) == 0f && PackedSizes.y(d) == 0f;
    }
    /** The scroll still needed to show the target; 0 without target bounds. */
    public static long computeOffset(ScrollContentNode n, ScrollTarget target, long offset) {
        return target.bounds == null ? 0L : n.computeScrollDelta(target.bounds, n.containerSize(), offset);
    }
}
