/*
 * Map helpers over Kotlin's MapsKt: requireValue is getOrThrow under another name, and plus
 * returns a new map in which right's entries win.
 */
package unnamed;
import java.util.Map;
import kotlin.collections.MapsKt;
public final class MapUtils {
    /** Throws NoSuchElementException when the key is missing. */
    public static Object getOrThrow(Map map, Object key) { return MapsKt.getValue(map, key); }
    public static Object requireValue(Map map, Object key) { return getOrThrow(map, key); }
    public static Map plus(Map left, Map right) { return MapsKt.plus(left, right); }
}
