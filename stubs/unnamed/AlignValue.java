// Stand-in for Yoga's YogaAlign enum; intValue is Yoga's native code.
package unnamed;

public enum AlignValue {
    AUTO, FLEX_START, CENTER, FLEX_END, STRETCH, BASELINE, SPACE_BETWEEN, SPACE_AROUND, SPACE_EVENLY;
    public final int intValue = ordinal();
}
