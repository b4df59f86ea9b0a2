/*
 * INSTANCE and EMPTY both refer to EmptyMapInstance's shared empty map.
 */
package unnamed;
public final class EmptyMapHolder {
    public static final java.util.Map INSTANCE = EmptyMapInstance.INSTANCE, EMPTY = INSTANCE;
}
