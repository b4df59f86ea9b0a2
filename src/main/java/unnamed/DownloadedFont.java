package unnamed;

import java.io.File;

/** A font file on disk (e.g. one the paywall downloaded), owned by its loader. */
public final class DownloadedFont implements FontSpec {
    public final FontFileLoader loader;
    public final File file;
    private final WeightValue weight;
    private final int style;

    public DownloadedFont(FontFileLoader loader, File file, WeightValue weight, int style) { this.loader = loader; this.file = file; this.weight = weight; this.style = style; }

    public WeightValue getWeight() { return weight; }
    public int getStyle() { return style; }
}
