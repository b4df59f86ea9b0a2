// Stand-in for Compose semantics properties.
package unnamed;
public interface SettingsEditor { void set(SettingsKey key, Object value); }
