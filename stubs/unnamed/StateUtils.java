// Stand-in for the Compose runtime's state factories and its snapshot read observer.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateUtils {
    /** Told of every state read on this thread (the composer and derived states install one). */
    static final ThreadLocal<Function1> reader = new ThreadLocal<>();

    static void read(Object state) {
        Function1 r = reader.get();
        if (r != null) r.invoke(state);
    }

    public static MutableValueState mutableState(Object value) { return new MutableValueState(value); }

    /** The resolved type a property's type stands for (an Expo record property's type is already resolved). */
    public static ResolvedType resolveType(Object type) { return (ResolvedType) type; }

    public static DerivedValueState derivedState(Function0 calculation) { return new DerivedValueState(calculation); }
}
