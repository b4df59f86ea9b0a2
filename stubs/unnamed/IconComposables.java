// Stand-in for Material3's Icon: emits one node whose modifier carries the painter, description and tint.
package unnamed;

public final class IconComposables {
    /** Packed Compose black, the default content colour. */
    public static final long DEFAULT_TINT = 0xFF000000L << 32;

    /** defaults bit 4 takes the default modifier, bit 8 the default tint. */
    public static void icon(Object painter, String description, UiModifier modifier, long tint, UiComposer c, int changed, int defaults) {
        if ((defaults & 4) != 0) modifier = EmptyModifier.instance;
        if ((defaults & 8) != 0) tint = DEFAULT_TINT;
        LayoutUtils.emit(c, modifier.then(new ModifierElement("Icon", painter, description, tint)));
    }
}
