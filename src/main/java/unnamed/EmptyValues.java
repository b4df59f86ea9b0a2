/*
 * Exposes EmptyListHolder's shared empty list under the name EMPTY_LIST.
 */
package unnamed;

import java.util.List;

public final class EmptyValues {
    public static final List EMPTY_LIST = EmptyListHolder.INSTANCE;
}
