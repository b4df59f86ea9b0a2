// Stand-in for the backend's network executor.
package unnamed;
public class TaskDispatcher {
    public void enqueue(BackendCall call) { call.run(); }
}
