package unnamed;
/** Colours a paywall is drawn with. */
public final class ColorPalette { }
