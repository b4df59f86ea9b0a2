// Stand-in for the Kotlin compiler upper-bound helper and React Native's Bundle-to-map conversion.
package unnamed;

import android.os.Bundle;
import java.util.*;

public final class ConversionUtils {
    /** Flexible gives its upper bound; a simple type is itself. */
    public static SimpleTypeNode upperBoundOf(ResolvedType t) { return t instanceof FlexibleTypeNode ? ((FlexibleTypeNode) t).upperBound : (SimpleTypeNode) t; }

    public static Map<String, Object> bundleToMap(Bundle b, BundleConverters conv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : b.keySet()) m.put(k, conv.convert(b.get(k)));
        return m;
    }
}
