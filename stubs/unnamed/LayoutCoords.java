// Stand-in for Compose bring-into-view geometry.
package unnamed;
public class LayoutCoords {
    public final float x, y, width, height;
    public LayoutCoords(float x, float y, float width, float height) { this.x = x; this.y = y; this.width = width; this.height = height; }
}
