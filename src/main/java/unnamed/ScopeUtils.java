/*
 * Starts collecting a Producer flow in the given scope through kotlinx launchIn and returns the
 * resulting Job.
 */
package unnamed;
public final class ScopeUtils {
    public static Object launchIn(Producer producer, DefaultScope scope) { return kotlinx.coroutines.flow.FlowKt.launchIn(producer, scope); }
}
