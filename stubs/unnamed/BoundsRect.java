// Stand-in for Compose's Rect.
package unnamed;
public final class BoundsRect {
    public final float left, top, right, bottom;
    public BoundsRect(float left, float top, float right, float bottom) { this.left = left; this.top = top; this.right = right; this.bottom = bottom; }
    /** Moved by x (high 32 bits) and y (low 32 bits), two floats packed in a long. */
    public BoundsRect translate(long packed) {
        float x = PackedSizes.x(packed), y = PackedSizes.y(packed);
        return new BoundsRect(left + x, top + y, right + x, bottom + y);
    }
}
