package unnamed;

import java.util.Collection;

public final class CollectionSizes {
    public static int sizeOrDefault(Iterable<?> it, int d) { return it instanceof Collection ? ((Collection<?>) it).size() : d; }
}
