/*
 * Callback built with a client, a status code and a Bundle, all passed to ServiceCallback, that
 * passes connection outcomes on to the client. A failure passes ConnectionOutcome.DEFAULT_RESULT
 * and returns true. A result passes the given outcome unchanged. Both go through the q method of
 * the client's i field.
 */
package unnamed;

import android.os.Bundle;

public final class ConnectionResultCallback extends ServiceCallback {
    /**
     * Kept here as well as in the superclass so both callbacks can reach the client directly.
     */
    public final com.google.android.gms.common.internal.a client;

    public ConnectionResultCallback(com.google.android.gms.common.internal.a client, int statusCode, Bundle bundle) {
        super(client, statusCode, bundle);
        this.client = client;
    }

    @Override
    public final boolean onConnectionFailed() {
        final com.google.android.gms.common.internal.a gmsClient = this.client;
        gmsClient.i.q(ConnectionOutcome.DEFAULT_RESULT);
        return true;
    }

    @Override
    public final void onResult(ConnectionOutcome result) {
        final com.google.android.gms.common.internal.a gmsClient = this.client;
        gmsClient.i.q(result);
        System.currentTimeMillis();
    }
}
