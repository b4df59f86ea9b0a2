// Stand-in for Compose ui-text's Font descriptor.
package unnamed;

public interface FontSpec {
    WeightValue getWeight();
    /** 0 normal, 1 italic. */
    int getStyle();
}
