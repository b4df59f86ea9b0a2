// Stand-in for the text layout engine.
package unnamed;
import java.util.*;
public class MeasuredText {
    public int width;
    public final List<TextRun> runs;
    public MeasuredText(int width, List<TextRun> runs) { this.width = width; this.runs = runs; }
    public int positionOf(TextSpan span) { return span.offset; }
    public void shiftBy(int delta) { width += delta; }
}
