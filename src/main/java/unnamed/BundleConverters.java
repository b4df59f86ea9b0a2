package unnamed;

import android.os.Bundle;
import java.lang.reflect.Array;
import java.util.*;

/** How Bundle values become JS values: nested bundles become maps, arrays and iterables become lists. */
public final class BundleConverters {
    public static final BundleConverters DEFAULT = new BundleConverters();

    public Object convert(Object v) {
        if (v instanceof Bundle) return ConversionUtils.bundleToMap((Bundle) v, this);
        List<Object> l = new ArrayList<>();
        if (v instanceof Iterable) for (Object o : (Iterable<?>) v) l.add(convert(o));
        else if (v != null && v.getClass().isArray()) for (int i = 0; i < Array.getLength(v); i++) l.add(convert(Array.get(v, i)));
        else return v;
        return l;
    }
}
