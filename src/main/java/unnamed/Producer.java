/*
 * Marker type that is a kotlinx Flow, and ScopeUtils.launchIn starts collecting one.
 */
package unnamed;
public interface Producer extends kotlinx.coroutines.flow.Flow {}
