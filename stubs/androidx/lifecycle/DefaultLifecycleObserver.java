// Stand-in for androidx.lifecycle's DefaultLifecycleObserver, members renamed:
// a create, b start, f resume, k pause, m stop, p destroy.
package androidx.lifecycle;

import unnamed.LifecycleSource;

public interface DefaultLifecycleObserver {
    void a(LifecycleSource owner);
    void b(LifecycleSource owner);
    void f(LifecycleSource owner);
    void k(LifecycleSource owner);
    void m(LifecycleSource owner);
    void p(LifecycleSource owner);
}
