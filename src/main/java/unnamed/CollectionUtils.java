/*
 * Static list helpers: a safe last lookup and a safe index lookup, a strict first, a copying drop,
 * and concatenation handed to ListUtils.
 */
package unnamed;
import java.util.*;
public final class CollectionUtils {
    public static Object lastOrNull(List list) { return list.isEmpty() ? null : list.get(list.size() - 1); }
    public static Object first(List list) {
        if (list.isEmpty()) throw new NoSuchElementException("List is empty.");
        return list.get(0);
    }
    /**
     * Copies the tail, so an n past the size gives an empty list; e.g. n 5 on 3 elements gives [].
     */
    public static List drop(int n, List list) { return new ArrayList(list.subList(Math.min(n, list.size()), list.size())); }
    public static ArrayList plus(Collection head, Collection tail) { return ListUtils.plus(head, tail); }
    public static Object getOrNull(int index, List list) { return index >= 0 && index < list.size() ? list.get(index) : null; }
}
