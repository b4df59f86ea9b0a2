// Stand-in for the Compose runtime's composition-local map, as the renamed code types it.
package unnamed;

public interface dv5 {}
