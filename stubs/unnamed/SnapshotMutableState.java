// Stand-in for the Compose runtime's snapshot mutable state: a value whose reads are observed and whose writes
// invalidate the restart scopes that read it.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;

public class SnapshotMutableState implements ObservableState {
    private Object value;
    /** Counts the writes that changed the value. */
    public int version;
    final LinkedHashSet<RecomposeScope> readers = new LinkedHashSet<>();

    public SnapshotMutableState(Object value) { this.value = value; }

    @Override public Object getValue() {
        StateUtils.read(this);
        return value;
    }

    /** Stores v; when it differs (equals), the scopes that read this state are invalidated. */
    public void setValue(Object v) {
        if (Objects.equals(value, v)) return;
        value = v;
        version++;
        ArrayList<RecomposeScope> scopes = new ArrayList<>(readers);
        readers.clear();
        for (RecomposeScope s : scopes) s.invalidate();
    }
}
