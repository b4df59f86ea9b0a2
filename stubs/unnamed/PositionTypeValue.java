// Stand-in for Yoga's YogaPositionType enum; intValue is Yoga's native code.
package unnamed;

public enum PositionTypeValue {
    STATIC, RELATIVE, ABSOLUTE;
    public final int intValue = ordinal();
}
