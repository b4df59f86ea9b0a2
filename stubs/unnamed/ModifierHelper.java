// Stand-in for Compose semantics modifiers.
package unnamed;
public final class ModifierHelper {
    public static Object fold(UiModifier chain, Object initial, ModifierScope scope) { return new SettingsModifier(chain, scope, null); }
}
