// Stand-in for Compose's density in layout scope.
package unnamed;

public interface LayoutDensity {}
