// Stand-in for Compose ui-text's FontWeight (1..1000).
package unnamed;

/**
 * Accepts any value, unlike FontWeight, which rejects weights outside 1..1000.
 */
public final class WeightValue {
    public static final WeightValue BOLD = new WeightValue(700);
    public final int value;

    public WeightValue(int value) { this.value = value; }

    public int compareWith(WeightValue o) { return Integer.compare(value, o.value); }
}
