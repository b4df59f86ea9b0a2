/*
 * List helpers: listOf wraps the array in a fixed-size list that writes through to it.
 * listOfNotNull gives the shared empty list for null. plus copies head and then appends tail.
 */
package unnamed;
import java.util.*;
public final class ListUtils {
    public static List listOf(Object... items) { return Arrays.asList(items); }
    public static List listOfNotNull(Object item) { return item == null ? EmptyListHolder.INSTANCE : Collections.singletonList(item); }
    public static ArrayList toArrayList(Collection items) { return new ArrayList(items); }
    public static Object firstOrNull(List list) { return list.isEmpty() ? null : list.get(0); }
    public static ArrayList plus(Collection head, Iterable tail) {
        ArrayList all = new ArrayList(head);
        for (Object o : tail) all.add(o);
        return all;
    }
}
