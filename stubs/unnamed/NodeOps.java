// Stand-in for the Compose UI node factory and setters (ComposeUiNode.*).
package unnamed;

public final class NodeOps {
    public static final NodeFactory Constructor = LayoutNode::new;
    public static final LayoutNodeSetter SetMeasurePolicy = new LayoutNodeSetter(0), SetResolvedCompositionLocals = new LayoutNodeSetter(1),
        SetCompositeKeyHash = new LayoutNodeSetter(2), SetModifier = new LayoutNodeSetter(3), SetCompositionMetadata = new LayoutNodeSetter(4);
}
