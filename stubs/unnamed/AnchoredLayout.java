// Stand-in for Material slider anchors.
package unnamed;
public class AnchoredLayout {
    public final SliderState slider;
    public final AnchorPoint anchor;
    public final AnchorProvider provider;
    public final OffsetCalculator calculator;
    public AnchoredLayout(SliderState slider, AnchorPoint anchor, AnchorProvider provider, OffsetCalculator calculator) {
        this.slider = slider; this.anchor = anchor; this.provider = provider; this.calculator = calculator;
    }
}
