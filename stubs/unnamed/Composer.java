// Stand-in for the Compose runtime's composer; UiComposer is the one that works.
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Compose declares Composer as an interface whose inserting is read-only; here inserting is a
 * plain settable field.
 */
public abstract class Composer {
    /** True while the current group is being inserted. */
    public boolean inserting;
    public abstract void startRestartGroup(int key);
    public abstract RecomposeScope endRestartGroup();
    public abstract void startReplaceGroup(int key);
    public abstract void startMovableGroup(int key, Object dataKey);
    public abstract void end(boolean node);
    public abstract boolean changed(Object value);
    public abstract boolean changedInstance(Object value);
    public abstract boolean shouldExecute(int force, boolean changed);
    public abstract void skipToGroupEnd();
    public abstract Object rememberedValue();
    public abstract void updateRememberedValue(Object value);
    public abstract void startReusableNode();
    public abstract void createNode(NodeCreator factory);
    public abstract void useNode();
    public abstract CompositionLocalMap currentLocalMap();
    public abstract RecomposeScope currentRecomposeScope();
    public abstract Object consume(Object local);
    public abstract void apply(Object value, Function2 block);
}
