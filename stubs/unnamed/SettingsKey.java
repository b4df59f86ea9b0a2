// Stand-in for Compose semantics properties.
package unnamed;
public final class SettingsKey {
    public final String name;
    public SettingsKey(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
