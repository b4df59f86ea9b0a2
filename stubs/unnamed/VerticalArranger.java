// Stand-in for Compose foundation's vertical arrangement.
package unnamed;

public interface VerticalArranger { void arrangeItems(int a, MeasureDensity b, int[] c, int[] d); }
