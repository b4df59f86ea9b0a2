// Stand-in for the Compose runtime's state factories and its snapshot read observer.
package unnamed;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateUtils {
    /** Told of every state read on this thread (the composer and derived states install one). */
    private static final ThreadLocal<Function1> reader = new ThreadLocal<>();

    static void read(Object state) {
        Function1 r = reader.get();
        if (r != null) r.invoke(state);
    }

    /** Runs body with observer told of every state it reads, then puts the outer observer back. */
    static Object observeReads(Function1 observer, Function0 body) {
        Function1 outer = reader.get();
        reader.set(observer);
        try {
            return body.invoke();
        } finally {
            reader.set(outer);
        }
    }

    /** Runs body, noting in seen the version of each snapshot state it reads. */
    static Object recordReads(Map<SnapshotMutableState, Integer> seen, Function0 body) {
        return observeReads(s -> {
            if (s instanceof SnapshotMutableState) seen.put((SnapshotMutableState) s, ((SnapshotMutableState) s).version);
            return Unit.INSTANCE;
        }, body);
    }

    /** True when a state in seen was written since its version was noted. */
    static boolean changedSince(Map<SnapshotMutableState, Integer> seen) {
        for (Map.Entry<SnapshotMutableState, Integer> e : seen.entrySet()) if (e.getKey().version != e.getValue()) return true;
        return false;
    }

    public static MutableValueState mutableState(Object value) { return new MutableValueState(value); }

    /** The resolved type a property's type stands for (an Expo record property's type is already resolved). */
    public static ResolvedType resolveType(Object type) { return (ResolvedType) type; }

    public static DerivedValueState derivedState(Function0 calculation) { return new DerivedValueState(calculation); }
}
