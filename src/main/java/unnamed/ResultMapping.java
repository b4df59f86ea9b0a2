/*
 * Holds a table that turns a CheckStatus ordinal into a switch label: NOT_PASSED gives 1, PASSED
 * gives 2 and NOT_APPLICABLE gives 3. Any ordinal left unset stays 0.
 */
package unnamed;

// Maps CheckStatus ordinals to switch case labels.
public abstract class ResultMapping {
    public static final int[] $SwitchMap$unnamed$CheckStatus;

    static {
        // Sized to the runtime constant count, so every ordinal indexes safely.
        int[] ordinals = new int[CheckStatus.values().length];
        try {
            // Each entry is guarded, so a constant missing at runtime leaves its slot at 0 instead
            // of failing class initialization.
            ordinals[CheckStatus.NOT_PASSED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CheckStatus.PASSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CheckStatus.NOT_APPLICABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$CheckStatus = ordinals;
    }
}
