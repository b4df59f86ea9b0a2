// Stand-in for a queued backend request (log-out).
package unnamed;
public final class BackendCall {
    public final Backend backend;
    public final LogOutResultHandler handler;
    public final RequestDelay delay;
    public final String appUserId;
    public BackendCall(Backend backend, LogOutResultHandler handler, RequestDelay delay, Object extra, String appUserId) {
        this.backend = backend; this.handler = handler; this.delay = delay; this.appUserId = appUserId;
    }
    public void run() { handler.invoke(backend.logOut(appUserId)); }
}
