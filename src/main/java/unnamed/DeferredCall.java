package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
/** Deferred work: tag 27 hands the flushed events to the callback held in the box; any other tag yields the first value. */
public final class DeferredCall implements Thunk {
    public final Object first, second;
    public final int tag;
    public DeferredCall(Object first, int tag, Object second) { this.first = first; this.tag = tag; this.second = second; }
    @Override public Object invoke() {
        if (tag != 27) return first;
        return ((SynchronizedBox) first).withValue(cb -> cb == null ? Unit.INSTANCE : ((Function1) cb).invoke(second));
    }
}
