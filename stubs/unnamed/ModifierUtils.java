// Stand-in for the Compose UI style modifier.
package unnamed;

public final class ModifierUtils {
    public static UiModifier applyStyle(UiModifier modifier, Object style, Object extra) { return modifier.then(new ModifierElement("Style", style, extra)); }
}
