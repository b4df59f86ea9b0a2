/*
 * Iterable helpers: the size falls back to the given default for a non-collection, so a plain
 * Iterable with fallback 10 gives 10. flatten hands the work to Kotlin.
 */
package unnamed;
import java.util.*;
import kotlin.collections.CollectionsKt;
public class IterableUtils {
    public static int collectionSizeOrDefault(Iterable items, int fallback) { return items instanceof Collection ? ((Collection) items).size() : fallback; }
    public static int sizeOrDefault(Iterable items, int fallback) { return collectionSizeOrDefault(items, fallback); }
    public static List flatten(Iterable lists) { return CollectionsKt.flatten(lists); }
}
