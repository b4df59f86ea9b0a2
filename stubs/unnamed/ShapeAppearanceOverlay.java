// Stand-in for a Material shape overlay: scales the current corner radius.
package unnamed;

public final class ShapeAppearanceOverlay {
    public final float cornerScale;
    public ShapeAppearanceOverlay(float cornerScale) { this.cornerScale = cornerScale; }
}
