package unnamed;

import java.util.*;

public final class MapFilters {
    /** A read-only copy in the same order; entries with null values are kept. */
    public static Map normalize(Map m) { return Collections.unmodifiableMap(new LinkedHashMap<>(m)); }
}
