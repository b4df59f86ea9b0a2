// Stand-in for Yoga's YogaWrap enum; intValue is Yoga's native code.
package unnamed;

public enum WrapValue {
    NO_WRAP, WRAP, WRAP_REVERSE;
    public final int intValue = ordinal();
}
