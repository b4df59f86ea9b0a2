package unnamed;
import kotlin.coroutines.Continuation;
/** The continuation a suspending controller method gets (a renamed Continuation). */
public interface CoroutineCallback extends Continuation<Object> { }
