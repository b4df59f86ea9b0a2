// Stand-in for Compose semantics properties.
package unnamed;
public final class SettingsSlot {}
