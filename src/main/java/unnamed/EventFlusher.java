/*
 * Runs deferred calls on its executor; enqueue submits the call's invoke and drops its result.
 */
package unnamed;
import java.util.concurrent.Executor;
public class EventFlusher {
    public final Executor executor;
    public EventFlusher(Executor executor) { this.executor = executor; }
    public static void enqueue(EventFlusher flusher, DeferredCall call) { flusher.executor.execute(call::invoke); }
}
