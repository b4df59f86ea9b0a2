/*
 * Forwards two lifecycle events, a and b, to LifecycleCallback as onCreated and onStarted; the
 * other four events do nothing.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

public final class LifecycleCallbackObserver implements DefaultLifecycleObserver {

    public final LifecycleCallback callback;

    /**
     * Observer implementation to forward lifecycle events to the inner LifecycleCallback
     */
    public LifecycleCallbackObserver(LifecycleCallback ctx) {
        super();
        // The owner passed with each event is ignored; only this callback is used.
        this.callback = ctx;
    }

    @Override
    public final void a(LifecycleSource owner) {
        this.callback.onCreated();
    }

    @Override
    public final void b(LifecycleSource owner) {
        this.callback.onStarted();
    }

    // no-op
    @Override
    public final void f(LifecycleSource owner) {}

    // no-op
    @Override
    public final void k(LifecycleSource owner) {}

    // no-op
    @Override
    public final void m(LifecycleSource owner) {}

    // no-op
    @Override
    public final void p(LifecycleSource owner) {}
}
