// Stand-in for the Compose runtime composer's change-list state.
package unnamed;
public class ComposeSession {
    public final ChangeFrame frame = new ChangeFrame();
    public TraceState trace;
    public int[] pendingIndices;
    public PendingMap pendingMap;
}
