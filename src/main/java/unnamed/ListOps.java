package unnamed;

import java.util.List;

public final class ListOps {
    /** The only element; throws when the list is empty or has more. */
    public static Object single(List<?> l) { return kotlin.collections.CollectionsKt.single(l); }
}
