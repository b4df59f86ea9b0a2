package unnamed;
import java.util.concurrent.Executor;
/** Flushes paywall events kept in the legacy store; the store box holds the list of StoredEvent. */
public class LegacyEventFlusher extends EventFlusher {
    public final SynchronizedBox eventStore;
    public final EventsBackend eventsBackend;
    public LegacyEventFlusher(Executor executor, SynchronizedBox eventStore, EventsBackend eventsBackend) {
        super(executor); this.eventStore = eventStore; this.eventsBackend = eventsBackend;
    }
}
