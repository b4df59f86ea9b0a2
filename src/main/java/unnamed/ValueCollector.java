/*
 * Function1 that copies each collection it receives into a new ArrayList held in ref.value,
 * replacing the previous one. Non-Collection input throws ClassCastException.
 */
package unnamed;
import java.util.*;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
public final class ValueCollector implements Function1 {
    public final ValueRef ref;
    public ValueCollector(int tag, ValueRef ref) { this.ref = ref; }
    @Override public Object invoke(Object value) { ref.value = new ArrayList((Collection) value); return Unit.INSTANCE; }
}
