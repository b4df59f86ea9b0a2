// Stand-in for Material's back-callback delegate: makes system back callbacks for a listener.
package unnamed;

import android.window.OnBackInvokedCallback;

public abstract class BackFactoryBase {
    public abstract OnBackInvokedCallback create(BackListener listener);
}
