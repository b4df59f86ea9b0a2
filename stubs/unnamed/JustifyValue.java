// Stand-in for Yoga's YogaJustify enum; intValue is Yoga's native code.
package unnamed;

public enum JustifyValue {
    FLEX_START, CENTER, FLEX_END, SPACE_BETWEEN, SPACE_AROUND, SPACE_EVENLY;
    public final int intValue = ordinal();
}
