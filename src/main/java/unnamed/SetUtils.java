package unnamed;
import java.util.LinkedHashSet;
import java.util.Set;
/** Set helpers of the Kotlin standard library. */
public final class SetUtils {
    /** Ordered union: this set's elements first, then the new ones of other. */
    public static Set plus(Set set, Iterable other) {
        Set all = new LinkedHashSet(set);
        for (Object o : other) all.add(o);
        return all;
    }
}
