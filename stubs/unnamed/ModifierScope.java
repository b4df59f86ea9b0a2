// Stand-in for Compose semantics modifiers.
package unnamed;
public enum ModifierScope { DEFAULT }
