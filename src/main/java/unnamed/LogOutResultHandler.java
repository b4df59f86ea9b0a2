package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
/** Backend answer to a log-out: null means accepted, and the manager moves to a fresh anonymous id. */
public final class LogOutResultHandler implements Function1 {
    public final IdentityManager manager;
    public final String appUserId;
    public final LogOutCallback callback;
    public LogOutResultHandler(IdentityManager manager, String appUserId, LogOutCallback callback, int tag) { this.manager = manager; this.appUserId = appUserId; this.callback = callback; }
    @Override public Object invoke(Object error) {
        if (error == null) manager.resetToAnonymous(appUserId);
        callback.invoke((PurchaseFailure) error);
        return Unit.INSTANCE;
    }
}
