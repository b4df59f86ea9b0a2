// Stand-in for the Kotlin compiler type system: an explicit type argument list.
package unnamed;

import java.util.*;

public class TypeArgumentList implements ArgumentListHandle {
    private final List<ArgumentHandle> items;

    public TypeArgumentList(ArgumentHandle... items) { this.items = Arrays.asList(items); }

    public Object get(int i) { return items.get(i); }
    public int size() { return items.size(); }
}
