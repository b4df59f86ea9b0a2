// Stand-in for the Compose UI MeasurePolicy.
package unnamed;

public interface LayoutPolicy {}
