// Stand-in for the Compose UI Alignment constants under the names MultiActionFunction uses.
package unnamed;

public final class AlignmentSpecs {
    /** Cross-axis centre of a column. */
    public static final AlignmentSpec CENTER = Alignments.centeredHorizontally;
}
