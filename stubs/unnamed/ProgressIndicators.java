// Stand-in for Material3's CircularProgressIndicator: emits one node whose modifier carries the indicator's settings.
package unnamed;

public final class ProgressIndicators {
    /** Colours are packed Compose colours (sRGB ARGB in the high 32 bits). */
    public static final long DEFAULT_COLOR = 0xFF6750A4L << 32;

    /** defaults bits 1..32 take the default of modifier, color, strokeWidth (4 dp), trackColor (transparent), strokeCap (Square), gap (4 dp). */
    public static void circular(UiModifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gap, UiComposer c, int changed, int defaults) {
        if ((defaults & 1) != 0) modifier = EmptyModifier.instance;
        if ((defaults & 2) != 0) color = DEFAULT_COLOR;
        if ((defaults & 4) != 0) strokeWidth = 4f;
        if ((defaults & 8) != 0) trackColor = 0L;
        if ((defaults & 16) != 0) strokeCap = 2;
        if ((defaults & 32) != 0) gap = 4f;
        LayoutUtils.emit(c, modifier.then(new ModifierElement("CircularProgressIndicator", color, strokeWidth, trackColor, strokeCap, gap)));
    }
}
