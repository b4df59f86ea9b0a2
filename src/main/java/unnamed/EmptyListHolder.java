package unnamed;
/** The shared empty list; EmptyListInstance names the same object. */
public final class EmptyListHolder {
    public static final java.util.List INSTANCE = kotlin.collections.CollectionsKt.emptyList(), EMPTY = INSTANCE;
}
