/*
 * Clamps ints or floats into [min, max]; for example, clamp(15, 0, 10) gives 10.
 */
package unnamed;
import kotlin.ranges.RangesKt;
public final class MathUtils {
    public static int clamp(int value, int min, int max) { return RangesKt.coerceIn(value, min, max); }
    public static float clamp(float value, float min, float max) { return RangesKt.coerceIn(value, min, max); }
}
