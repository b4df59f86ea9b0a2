// Stand-in for Compose layout helpers: the default column arrangement, a density modifier, leaf-node emission,
// restartable composables, and the Hierarchy/Orientation composables (their content is not known: each emits one
// leaf node named after it).
package unnamed;

public final class LayoutUtils {
    public static final Arrangements DEFAULT_ARRANGEMENT = Arrangements.top;

    public static UiModifier sizeWith(UiModifier modifier, DensityInfo density) { return modifier.then(new ModifierElement("Density", density.density)); }

    /** Emits one leaf layout node carrying modifier. */
    public static void emit(UiComposer c, UiModifier modifier) {
        c.startReusableNode();
        if (c.inserting) c.createNode(NodeOps.Constructor);
        else c.useNode();
        NodeUpdater.setUpdate(c, ModifierSupport.materialize(c, modifier), NodeOps.SetModifier);
        c.endNode(true);
    }

    /** Runs body in a restart group (skipped when nothing changed) whose restart block is MultiActionFunction(restartKind). */
    public static void restartable(int key, int changed, UiComposer c, int restartKind, Runnable body) {
        c.startRestartGroup(key);
        if (c.shouldExecute(changed & 1, changed != 0)) body.run();
        else c.skipToGroupEnd();
        RecomposeScope scope = c.endRestartGroup();
        if (scope != null) scope.setUpdateBlock(new MultiActionFunction(restartKind));
    }

    public static void Hierarchy(int changed, UiComposer c) {
        restartable(0x48696572, changed, c, 27, () -> emit(c, new ModifierElement("Hierarchy")));
    }

    public static void Orientation(int changed, UiComposer c) {
        restartable(0x4f726965, changed, c, 28, () -> emit(c, new ModifierElement("Orientation")));
    }
}
