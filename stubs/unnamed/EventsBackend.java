// Stand-in for the events backend's POST; answers come from data a test gives it.
package unnamed;
import java.util.*;
import kotlin.jvm.functions.Function1;
public class EventsBackend {
    public final List<EventsBatch> posted = new ArrayList<>();
    /** The error a test wants posts answered with; null answers success. */
    public Object failure;
    public void postEvents(EventsBatch batch, RequestDelay delay, Thunk onSuccess, Function1 onError) {
        posted.add(batch);
        if (failure == null) onSuccess.invoke(); else onError.invoke(failure);
    }
}
