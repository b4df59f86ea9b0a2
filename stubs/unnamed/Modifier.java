// Stand-in for the Compose UI Modifier; every UiModifier is one.
package unnamed;

public interface Modifier {}
