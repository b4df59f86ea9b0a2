// Stand-in for androidx.lifecycle's LifecycleRegistry: keeps observers and hands each event to them.
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import unnamed.LifecycleSource;

public final class LifecycleRegistry {
    public enum Event { ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY }
    private final LifecycleSource owner;
    private final List<DefaultLifecycleObserver> observers = new CopyOnWriteArrayList<>();
    public LifecycleRegistry(LifecycleSource owner) { this.owner = owner; }
    /**
     * Unlike androidx, which moves a new observer up to the current state, this stub replays
     * nothing.
     */
    public void addObserver(DefaultLifecycleObserver o) { observers.add(o); }
    public void handleLifecycleEvent(Event e) {
        for (DefaultLifecycleObserver o : observers) {
            switch (e) {
                case ON_CREATE: o.a(owner); break;
                case ON_START: o.b(owner); break;
                case ON_RESUME: o.f(owner); break;
                case ON_PAUSE: o.k(owner); break;
                case ON_STOP: o.m(owner); break;
                default: o.p(owner);
            }
        }
    }
}
