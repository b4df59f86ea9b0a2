// Stand-in for Compose foundation's horizontal arrangement; getDefaultOpacity is its default spacing.
package unnamed;

public interface HorizontalArranger {
    void arrangeWithDirection(LayoutDensity a, int b, int[] c, LayoutDir d, int[] e);
    float getDefaultOpacity();
}
