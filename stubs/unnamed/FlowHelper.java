// Stand-in for Compose semantics modifiers.
package unnamed;
import kotlin.jvm.functions.Function1;
public final class FlowHelper {
    public static Object collect(Object pending, Function1 block) {
        SettingsModifier p = (SettingsModifier) pending;
        return p.chain.then(new SettingsModifier(null, p.scope, block));
    }
}
