// Stand-in for Compose bring-into-view geometry.
package unnamed;
public interface BoundsProvider { BoundsRect bounds(); }
