// Stand-in for the Compose runtime's derived state (derivedStateOf): cached until a state it read changes.
package unnamed;

import java.util.HashMap;
import kotlin.jvm.functions.Function0;

public class DerivedValueState implements ValueState {
    final Function0 calculation;
    HashMap<SnapshotMutableState, Integer> deps;
    private Object value;

    public DerivedValueState(Function0 calculation) { this.calculation = calculation; }

    @Override public Object getValue() {
        if (deps == null || StateUtils.changedSince(deps)) {
            HashMap<SnapshotMutableState, Integer> seen = new HashMap<>();
            value = StateUtils.recordReads(seen, calculation);
            deps = seen;
        }
        for (SnapshotMutableState s : deps.keySet()) StateUtils.read(s);
        return value;
    }
}
