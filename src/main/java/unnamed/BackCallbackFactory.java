/*
 * Builds a BackCallback that pairs this factory with the given BackListener.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory extends BackFactoryBase {
    @Override
    public final OnBackInvokedCallback create(BackListener listener) {
        return new BackCallback(this, listener);
    }
}
