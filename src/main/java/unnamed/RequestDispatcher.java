/*
 * Runs each Thunk on the given Executor, and the thunk's return value is discarded because
 * Runnable returns nothing.
 */
package unnamed;
import java.util.concurrent.Executor;
public class RequestDispatcher {
    public final Executor executor;
    public RequestDispatcher(Executor executor) { this.executor = executor; }
    public void dispatch(Thunk task) { executor.execute(task::invoke); }
}
