// Stand-in for Material's ShapeAppearanceModel (corner radius only).
package unnamed;

public class ShapeModel {
    public final float cornerRadius;
    public ShapeModel(float cornerRadius) { this.cornerRadius = cornerRadius; }
}
