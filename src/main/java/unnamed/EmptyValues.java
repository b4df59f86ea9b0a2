package unnamed;

import java.util.*;

public final class EmptyValues {
    public static final List EMPTY_LIST = Collections.emptyList();
}
