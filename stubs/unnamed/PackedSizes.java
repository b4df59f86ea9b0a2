// Stand-in for Compose's packed size/offset helpers.
package unnamed;
public final class PackedSizes {
    public static boolean equal(long a, long b) { return a == b; }
    /** Two floats in one long: x in the high half, y in the low half. */
    public static long pack(float x, float y) { return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL; }
    public static float x(long packed) { return Float.intBitsToFloat((int) (packed >>> 32)); }
    public static float y(long packed) { return Float.intBitsToFloat((int) packed); }
}
