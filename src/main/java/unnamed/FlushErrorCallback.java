package unnamed;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
/** Error path of the legacy event flush: logs, then releases the callback with no flushed events, so the store keeps them. */
public final class FlushErrorCallback implements Function1 {
    public final LegacyEventFlusher flusher;
    public final SynchronizedBox callbackBox;
    public final List events;
    public FlushErrorCallback(LegacyEventFlusher flusher, SynchronizedBox callbackBox, List events, int tag) {
        this.flusher = flusher; this.callbackBox = callbackBox; this.events = events;
    }
    @Override public Object invoke(Object error) {
        LogSettings.sink.error("[Purchases] - ERROR", "Legacy event flush: error posting " + events.size() + " events: " + error, error instanceof Throwable ? (Throwable) error : null);
        EventFlusher.enqueue(flusher, new DeferredCall(callbackBox, 27, EmptyListHolder.INSTANCE));
        return Unit.INSTANCE;
    }
}
