// Stand-in for Compose semantics properties.
package unnamed;
public final class SettingValue {
    public final String text;
    public SettingValue(String text) { this.text = text; }
}
