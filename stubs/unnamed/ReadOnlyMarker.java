// Stand-in for the Kotlin runtime's marker of read-only collections.
package unnamed;

public interface ReadOnlyMarker {}
