// Stand-in for Compose semantics modifiers.
package unnamed;
import kotlin.jvm.functions.Function1;
public final class SettingsModifier implements UiModifier {
    public final UiModifier chain;
    public final ModifierScope scope;
    public final Function1 block;
    public SettingsModifier(UiModifier chain, ModifierScope scope, Function1 block) { this.chain = chain; this.scope = scope; this.block = block; }
    public void apply(SettingsEditor editor) { if (block != null) block.invoke(editor); }
}
