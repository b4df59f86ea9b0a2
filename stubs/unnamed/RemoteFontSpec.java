// Stand-in for Compose google-fonts' provider-hosted Font.
package unnamed;

public final class RemoteFontSpec implements FontSpec {
    public final String name;
    public final FontProviderConfig provider;
    public final WeightValue weight;
    public final int style;
    public final boolean bestEffort;

    public RemoteFontSpec(String name, FontProviderConfig provider, WeightValue weight, int style, boolean bestEffort) { this.name = name; this.provider = provider; this.weight = weight; this.style = style; this.bestEffort = bestEffort; }

    public WeightValue getWeight() { return weight; }
    public int getStyle() { return style; }
    @Override public String toString() { return "RemoteFontSpec(" + name + ", " + weight.value + ", " + style + ")"; }
}
