/*
 * Another name for the shared empty list held by EmptyListHolder.
 */
package unnamed;
public final class EmptyListInstance {
    public static final java.util.List INSTANCE = EmptyListHolder.INSTANCE;
}
