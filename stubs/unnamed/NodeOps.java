// Stand-in for the Compose UI node factory and setters (ComposeUiNode.*).
package unnamed;

public final class NodeOps {
    public static final NodeFactory Constructor = LayoutNode::new;
    public static final rg SetMeasurePolicy = new rg(0), SetResolvedCompositionLocals = new rg(1),
        SetCompositeKeyHash = new rg(2), SetModifier = new rg(3), SetCompositionMetadata = new rg(4);
}
