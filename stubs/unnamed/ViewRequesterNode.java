// Stand-in for Compose bring-into-view geometry.
package unnamed;
public class ViewRequesterNode {
    public ScrollContentNode contentNode;
    /** The child's bounds in content coordinates; null when the requester is not attached or the child not placed. */
    public static BoundsRect resolveBounds(ViewRequesterNode node, LayoutCoords coords, BoundsProvider provider) {
        if (node.contentNode == null || coords == null) return null;
        BoundsRect r = provider != null ? provider.bounds() : null;
        if (r == null) r = new BoundsRect(0, 0, coords.width, coords.height);
        return r.translate(PackedSizes.pack(coords.x, coords.y));
    }
}
