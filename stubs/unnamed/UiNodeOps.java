// Stand-in for the Compose UI node factory and setters under one-letter fields (same objects as NodeOps).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class UiNodeOps {
    public static final NodeCreator b = NodeOps.Constructor;
    public static final Function2 f = NodeOps.SetMeasurePolicy, e = NodeOps.SetResolvedCompositionLocals, c = NodeOps.SetModifier;
    public static final LayoutNodeSetter i = NodeOps.SetCompositeKeyHash;
}
