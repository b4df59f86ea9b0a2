/*
 * Immutable 3-D point: three floats set in the constructor and read through getters, with no
 * setters.
 */
package unnamed;

/** A 3-D position. */
public final class Position {
    private final float x, y, z;
    public Position(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public float getX() { return x; }
    public float getY() { return y; }
    public float getZ() { return z; }
}
