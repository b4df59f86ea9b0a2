// Stand-in for Compose UI's painterResource: a painter for a drawable resource id.
package unnamed;

public final class ResourceUtils {
    public static PainterSource painterResource(int resId, UiComposer c) { return new PainterSource(resId); }
}
