// Stand-in for Expo's JNI-backed JS promise: keeps the first value or error it is settled with.
package expo.modules.kotlin.jni;
import expo.modules.kotlin.exception.CodedException;
import java.util.concurrent.atomic.AtomicBoolean;
public class PromiseImpl {
    /** True once settled. */
    public final AtomicBoolean a = new AtomicBoolean();
    public Object value;
    public CodedException error;
    public void resolve(Object v) { if (a.compareAndSet(false, true)) value = v; }
    /** Rejects with a coded error. */
    public void g(CodedException e) { if (a.compareAndSet(false, true)) error = e; }
}
