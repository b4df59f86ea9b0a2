package unnamed;
import java.util.Map;
import kotlin.Pair;
/** Ordered map from pairs. */
public final class MapFactory {
    public static Map mapOfPairs(Pair[] pairs) { return MapBuilders.mapOf(pairs); }
}
