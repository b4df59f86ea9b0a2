package unnamed;
/** The shared empty list; EmptyListInstance and EmptyValues.EMPTY_LIST name the same object. */
public final class EmptyListHolder {
    public static final java.util.List INSTANCE = kotlin.collections.CollectionsKt.emptyList(), EMPTY = INSTANCE;
}
