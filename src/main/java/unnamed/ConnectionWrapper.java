package unnamed;

import java.net.HttpURLConnection;

/** Holds a configured HTTP connection until its user connects it. */
public final class ConnectionWrapper {
    public final int mode;
    public final HttpURLConnection connection;

    public ConnectionWrapper(int mode, HttpURLConnection connection) { this.mode = mode; this.connection = connection; }
}
