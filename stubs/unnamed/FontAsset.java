// Stand-in for Compose ui-text's asset font descriptor: a font file under the app's assets.
package unnamed;

public final class FontAsset implements FontSpec {
    public final String path;
    private final WeightValue weight;
    private final int style;
    public FontAsset(String path, WeightValue weight, int style) { this.path = path; this.weight = weight; this.style = style; }
    @Override public WeightValue getWeight() { return weight; }
    @Override public int getStyle() { return style; }
}
