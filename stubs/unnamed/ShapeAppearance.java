// Stand-in for a Material shape appearance: replaces the corner radius.
package unnamed;

public final class ShapeAppearance {
    public final float cornerRadius;
    public ShapeAppearance(float cornerRadius) { this.cornerRadius = cornerRadius; }
}
