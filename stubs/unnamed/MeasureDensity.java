// Stand-in for Compose's density in measure scope.
package unnamed;

public interface MeasureDensity {}
