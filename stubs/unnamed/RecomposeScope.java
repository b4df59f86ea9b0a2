// Stand-in for the Compose runtime's recompose scope of a restart group.
package unnamed;

import kotlin.jvm.functions.Function2;

public class RecomposeScope {
    /** Flags; bit 0 marks the scope as used. */
    public int b;
    /** Restart block, called with (composer, 1) when the scope recomposes. */
    public Function2 d;
    final UiComposer composer;
    final UiComposer.Group group;
    boolean invalid;

    RecomposeScope(UiComposer composer, UiComposer.Group group) {
        this.composer = composer;
        this.group = group;
    }

    public Function2 getUpdateBlock() { return d; }
    public void setUpdateBlock(Function2 block) { d = block; }

    /** Marks the scope for the composer's next recompose(). */
    public void invalidate() {
        invalid = true;
        composer.invalid.add(this);
    }
}
