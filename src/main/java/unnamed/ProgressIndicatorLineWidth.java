package unnamed;

/** Composable that shows a circular progress indicator with its default line width and colours. */
public final class ProgressIndicatorLineWidth {
    public static void Content(int changed, UiComposer c) {
        LayoutUtils.restartable(0x50494c57, changed, c, 12, () -> ProgressIndicators.circular(null, 0L, 0f, 0L, 0, 0f, c, 0, 63));
    }
}
