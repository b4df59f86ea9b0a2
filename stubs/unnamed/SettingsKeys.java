// Stand-in for Compose semantics properties.
package unnamed;
public final class SettingsKeys {
    public static final SettingsKey PRIMARY_TEXT = new SettingsKey("PrimaryText"), SECONDARY_TEXT = new SettingsKey("SecondaryText"),
            DEFAULT_VALUE = new SettingsKey("DefaultValue"), VALUE = new SettingsKey("Value"), KEY = new SettingsKey("Key"), VERSION = new SettingsKey("Version");
}
