// Stand-in for Play services' BaseGmsClient; i receives the connection reports.
package com.google.android.gms.common.internal;

public class a {
    public ConnectionReportCallbacks i;
    public a(ConnectionReportCallbacks reports) { i = reports; }
}
