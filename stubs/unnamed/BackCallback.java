// Stand-in for Material's system back callback: forwards the back event to its listener.
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallback implements OnBackInvokedCallback {
    public final BackCallbackFactory factory;
    public final BackListener listener;
    public BackCallback(BackCallbackFactory factory, BackListener listener) { this.factory = factory; this.listener = listener; }
    @Override public void onBackInvoked() { listener.handleBackInvoked(); }
}
