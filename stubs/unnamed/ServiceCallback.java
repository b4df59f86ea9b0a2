// Stand-in for Play services' service-call callback: delivers a call's status to the success or result hook.
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

public abstract class ServiceCallback {
    public final int statusCode;
    public final Bundle bundle;
    public ServiceCallback(com.google.android.gms.common.internal.a client, int statusCode, Bundle bundle) {
        this.statusCode = statusCode;
        this.bundle = bundle;
    }
    /** Handles status 0; false means the success could not be used. */
    public abstract boolean onConnectionFailed();
    public abstract void onResult(ConnectionOutcome result);
    /** Status 0 runs the success hook (a refusal is reported as 8, internal error); any other status is reported with the bundle's resolution. */
    public final void deliver() {
        if (statusCode == 0) {
            if (!onConnectionFailed()) onResult(new ConnectionOutcome(8, null));
        } else {
            PendingIntent pi = bundle == null ? null : (PendingIntent) bundle.getParcelable("pendingIntent");
            onResult(new ConnectionOutcome(statusCode, pi));
        }
    }
}
