// Stand-in for Play services' ConnectionProgressReportCallbacks (q = report the service-binding result).
package com.google.android.gms.common.internal;

import unnamed.ConnectionOutcome;

public interface ConnectionReportCallbacks {
    void q(ConnectionOutcome result);
}
