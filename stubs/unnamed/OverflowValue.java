// Stand-in for Yoga's YogaOverflow enum; intValue is Yoga's native code.
package unnamed;

public enum OverflowValue {
    VISIBLE, HIDDEN, SCROLL;
    public final int intValue = ordinal();
}
