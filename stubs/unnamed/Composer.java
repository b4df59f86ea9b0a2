// Stand-in for the Compose runtime's composer under its renamed members (see UiComposer for the readable names).
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class Composer {
    /** True while the current group is being inserted; the same state as UiComposer.inserting. */
    public boolean S;
    public abstract void Z(int key);
    public abstract RecomposeScope r();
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
    public abstract void k(NodeCreator factory);
    public abstract void k0();
    public abstract CompositionLocalMap l();
    public abstract RecomposeScope x();
    public abstract Object j(Object local);
    public abstract void b(Object value, Function2 block);
}
