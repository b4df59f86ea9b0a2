// Stand-in for Compose semantics properties.
package unnamed;
public final class SettingsUtils {
    /** Property slots of the delegated setters; only their count matters here. */
    public static final SettingsSlot[] SLOTS = {new SettingsSlot(), new SettingsSlot(), new SettingsSlot(), new SettingsSlot()};
    public static void put(SettingsEditor editor, SettingValue value) { editor.set(SettingsKeys.VALUE, value); }
    public static void clearKey(SettingsEditor editor, String key) { editor.set(SettingsKeys.KEY, key); }
    public static void setVersion(SettingsEditor editor, int version) { editor.set(SettingsKeys.VERSION, version); }
}
