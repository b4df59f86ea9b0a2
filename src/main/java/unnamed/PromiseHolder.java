/*
 * Carries a React Native bridge Promise as a PromiseCallback.
 */
package unnamed;

import com.facebook.react.bridge.Promise;

public final class PromiseHolder implements PromiseCallback {
    public final Promise promise;

    public PromiseHolder(Promise promise) {
        this.promise = promise;
    }
}
