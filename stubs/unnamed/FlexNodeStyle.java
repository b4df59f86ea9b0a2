// Stand-in for Yoga's node-style contract.
package unnamed;

public interface FlexNodeStyle {
    void setPositionType(PositionTypeValue v);
    void setAlignItems(AlignValue v);
    void setAlignSelf(AlignValue v);
    void setAlignContent(AlignValue v);
    void setFlexDirection(FlexDirectionValue v);
    void setJustifyContent(JustifyValue v);
    void setFlexWrap(WrapValue v);
    void setDisplay(DisplayValue v);
    void setOverflow(OverflowValue v);
}
