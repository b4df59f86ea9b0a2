package unnamed;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;
/** Map builders of the Kotlin standard library. */
public final class MapBuilders {
    public static Map mapOfPair(Pair pair) { return MapsKt.mapOf(pair); }
    public static Map mapOf(Pair... pairs) { return MapsKt.mapOf(pairs); }
    /** Initial HashMap capacity for n entries at load factor 0.75. */
    public static int mapCapacity(int n) { return n < 3 ? n + 1 : n < (1 << 30) ? (int) (n / 0.75f + 1f) : Integer.MAX_VALUE; }
}
