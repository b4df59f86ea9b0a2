// Stand-in for the Compose runtime's recompose scope of a restart group.
package unnamed;

import kotlin.jvm.functions.Function2;

public class RecomposeScope {
    /** Flags; bit 0 marks the scope as used. */
    public int flags;
    /** Restart block, called with (composer, 1) when the scope recomposes. */
    public Function2 updateBlock;
    final UiComposer composer;
    final UiComposer.Group group;
    boolean invalid;

    RecomposeScope(UiComposer composer, UiComposer.Group group) {
        this.composer = composer;
        this.group = group;
    }

    public Function2 getUpdateBlock() { return updateBlock; }
    public void setUpdateBlock(Function2 block) { updateBlock = block; }

    /** Marks the scope for the composer's next recompose(). */
    public void invalidate() {
        invalid = true;
        composer.invalid.add(this);
    }
}
