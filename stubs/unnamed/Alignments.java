// Stand-in for the Compose UI Alignment constants.
package unnamed;

public final class Alignments {
    public static final AlignmentSpec topStart = new AlignmentSpec(-1f, -1f), center = new AlignmentSpec(0f, 0f),
        centeredHorizontally = new AlignmentSpec(0f, Float.NaN);
}
