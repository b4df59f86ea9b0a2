// Stand-in for Compose foundation's fill modifiers (fillMaxHeight/Width/Size).
package unnamed;

public final class ModifierFactory {
    /** Fills fraction (0..1) of the incoming maximum along the direction. */
    public static UiModifier create(Sizing direction, float fraction) { return new ModifierElement("Fill", direction, fraction); }
}
