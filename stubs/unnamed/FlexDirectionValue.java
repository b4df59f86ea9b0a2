// Stand-in for Yoga's YogaFlexDirection enum; intValue is Yoga's native code.
package unnamed;

public enum FlexDirectionValue {
    COLUMN, COLUMN_REVERSE, ROW, ROW_REVERSE;
    public final int intValue = ordinal();
}
