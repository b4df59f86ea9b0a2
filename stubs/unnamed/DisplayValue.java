// Stand-in for Yoga's YogaDisplay enum; intValue is Yoga's native code.
package unnamed;

public enum DisplayValue {
    FLEX, NONE, CONTENTS;
    public final int intValue = ordinal();
}
