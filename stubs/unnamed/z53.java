// Stand-in for the Compose runtime's composer under its renamed members (see UiComposer for the readable names).
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class z53 {
    /** True while the current group is being inserted; the same state as UiComposer.inserting. */
    public boolean S;
    public abstract void Z(int key);
    public abstract vs6 r();
    public abstract void X(int key);
    public abstract void V(int key, Object dataKey);
    public abstract void p(boolean node);
    public abstract boolean f(Object value);
    public abstract boolean h(Object value);
    public abstract boolean O(int force, boolean changed);
    public abstract void R();
    public abstract Object L();
    public abstract void h0(Object value);
    public abstract void b0();
    public abstract void k(x31 factory);
    public abstract void k0();
    public abstract dv5 l();
    public abstract vs6 x();
    public abstract Object j(Object local);
    public abstract void b(Object value, Function2 block);
}
