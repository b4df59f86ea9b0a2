// Stand-in for the Compose runtime's Updater: applies node setters through the composer's change list.
package unnamed;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NodeUpdater {
    /** Applies setter(node, value) when inserting or when value differs from the one stored last time. */
    public static void set(UiComposer c, Object value, Function2 setter) {
        if (c.inserting || !Objects.equals(c.rememberedValue(), value)) {
            c.updateRememberedValue(value);
            c.apply(value, setter);
        }
    }

    public static void setUpdate(UiComposer c, Object value, Function2 setter) { set(c, value, setter); }

    /** Applies setter(node, Unit) only when the node is being inserted. */
    public static void initialize(UiComposer c, Function2 setter) {
        if (c.inserting) c.apply(Unit.INSTANCE, setter);
    }

    /** Applies setter(node, Unit) on every pass. */
    public static void runEffect(UiComposer c, Function2 setter) { c.apply(Unit.INSTANCE, setter); }
}
