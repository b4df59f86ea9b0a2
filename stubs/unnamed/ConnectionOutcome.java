// Stand-in for Play services' ConnectionResult: a status code (0 success) and an optional resolution.
package unnamed;

import android.app.PendingIntent;

public final class ConnectionOutcome {
    public static final ConnectionOutcome DEFAULT_RESULT = new ConnectionOutcome(0, null);
    public final int statusCode;
    public final PendingIntent resolution;
    public ConnectionOutcome(int statusCode, PendingIntent resolution) { this.statusCode = statusCode; this.resolution = resolution; }
}
