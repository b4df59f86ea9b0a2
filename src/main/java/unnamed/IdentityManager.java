/*
 * Holds the current app user id and whether it is anonymous. The accessors and resetToAnonymous
 * synchronize on the manager, so readers see the id and the flag change together.
 */
package unnamed;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
public class IdentityManager {
    public static final class Configuration { public final AtomicBoolean inBackground = new AtomicBoolean(); }
    public final Backend backend;
    public final Configuration configuration = new Configuration();
    public String appUserId;
    public boolean anonymous;
    public IdentityManager(Backend backend, String appUserId, boolean anonymous) { this.backend = backend; this.appUserId = appUserId; this.anonymous = anonymous; }
    public synchronized boolean isAnonymous() { return anonymous; }
    public synchronized String currentAppUserId() { return appUserId; }
    /** Moves to a new anonymous id, unless another user became current meanwhile. */
    public synchronized void resetToAnonymous(String loggedOutId) {
        // Comparing with the logged-out id keeps any log-in that finished in between. The new id
        // is "anonymous_" followed by a random UUID.
        if (loggedOutId.equals(appUserId)) { appUserId = "anonymous_" + UUID.randomUUID(); anonymous = true; }
    }
}
