// Stand-in for the Compose UI MeasurePolicy as PurchaseHybridUtils.kt names it.
package unnamed;

public interface MeasurePolicyRef extends LayoutPolicy {}
