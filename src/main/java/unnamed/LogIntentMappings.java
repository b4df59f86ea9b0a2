package unnamed;

/** LogIntent ordinal to switch case: 1,5,8,9 debug; 2,6,12,14 error; 3,10,11,13 warn; 4,7 info. */
public final class LogIntentMappings {
    public static final int[] $SwitchMap$unnamed$LogIntent = new int[LogIntent.values().length];

    static {
        $SwitchMap$unnamed$LogIntent[LogIntent.RC_ERROR.ordinal()] = 2;
        $SwitchMap$unnamed$LogIntent[LogIntent.AMAZON_ERROR.ordinal()] = 6;
    }
}
