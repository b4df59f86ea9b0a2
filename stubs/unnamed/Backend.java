// Stand-in for the purchases backend; answers come from data a test gives it.
package unnamed;
import java.util.*;
public class Backend {
    public final Object dispatcher = new TaskDispatcher();
    /** The failure a test or the example wants log-outs answered with; null accepts them. */
    public PurchaseFailure logOutFailure;
    public final List<String> loggedOut = new ArrayList<>();
    /** Customer infos by app user id and checkpoint answers by id, as a test gives them; a CheckpointError there is the answer's error (read in PurchasesStandIn.kt). */
    public final Map<String, Object> customers = new HashMap<>();
    public final Map<String, Object> checkpoints = new HashMap<>();
    public PurchaseFailure logOut(String appUserId) {
        if (logOutFailure == null) loggedOut.add(appUserId);
        return logOutFailure;
    }
}
