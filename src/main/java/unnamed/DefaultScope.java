/*
 * Shared coroutine scope whose context is only the Default dispatcher, with no Job attached.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
public final class DefaultScope implements CoroutineScope {
    public static final DefaultScope INSTANCE = new DefaultScope();
    @Override public CoroutineContext getCoroutineContext() { return Dispatchers.getDefault(); }
}
