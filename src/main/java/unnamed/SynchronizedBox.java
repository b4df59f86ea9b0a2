/*
 * withValue applies fn to value while holding this object's monitor, so concurrent withValue calls
 * run one at a time.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
public class SynchronizedBox {
    public Object value;
    public SynchronizedBox(Object value) { this.value = value; }
    public synchronized Object withValue(Function1 fn) { return fn.invoke(value); }
}
