package unnamed;
import java.util.*;
/** The shared empty read-only map; EmptyMapHolder names the same object. */
public final class EmptyMapInstance extends AbstractMap {
    public static final EmptyMapInstance INSTANCE = new EmptyMapInstance();
    private EmptyMapInstance() {}
    @Override public Set entrySet() { return Collections.emptySet(); }
}
