// Stand-in for the Compose runtime's derived state (derivedStateOf): cached until a state it read changes.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class DerivedValueState implements ValueState {
    final Function0 calculation;
    HashMap<xh5, Integer> deps;
    private Object value;

    public DerivedValueState(Function0 calculation) { this.calculation = calculation; }

    @Override public Object getValue() {
        boolean stale = deps == null;
        if (!stale) for (Map.Entry<xh5, Integer> e : deps.entrySet()) stale |= e.getKey().version != e.getValue();
        if (stale) {
            HashMap<xh5, Integer> seen = new HashMap<>();
            Function1 outer = StateUtils.reader.get();
            StateUtils.reader.set(s -> {
                if (s instanceof xh5) seen.put((xh5) s, ((xh5) s).version);
                return Unit.INSTANCE;
            });
            try {
                value = calculation.invoke();
            } finally {
                StateUtils.reader.set(outer);
            }
            deps = seen;
        }
        for (xh5 s : deps.keySet()) StateUtils.read(s);
        return value;
    }
}
