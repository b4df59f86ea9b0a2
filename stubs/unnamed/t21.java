// Stand-in for the Compose UI node factory and setters under their renamed names (same objects as NodeOps).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class t21 {
    public static final x31 b = NodeOps.Constructor;
    public static final Function2 f = NodeOps.SetMeasurePolicy, e = NodeOps.SetResolvedCompositionLocals, c = NodeOps.SetModifier;
    public static final rg i = NodeOps.SetCompositeKeyHash;
}
