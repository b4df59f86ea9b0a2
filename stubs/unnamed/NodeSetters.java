// Stand-in for the Compose UI node factory and setters under the names PurchaseHybridUtils.kt uses (same objects as NodeOps).
package unnamed;

public final class NodeSetters {
    public static final NodeFactory constructor = NodeOps.Constructor;
    public static final LayoutNodeSetter setMeasurePolicy = NodeOps.SetMeasurePolicy, setLocalMap = NodeOps.SetResolvedCompositionLocals,
        setKeyHash = NodeOps.SetCompositeKeyHash, setModifier = NodeOps.SetModifier, onCreate = NodeOps.SetCompositionMetadata;
}
