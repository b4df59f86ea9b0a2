// Stand-in for the Compose UI Modifier under its renamed name; every UiModifier is one.
package unnamed;

public interface mu4 {}
