// Stand-in for the text layout engine.
package unnamed;
import java.util.*;
public class TextLine {
    public final List<TextRun> runs;
    public final boolean ellipsized;
    public TextLine(List<TextRun> runs, boolean ellipsized) { this.runs = runs; this.ellipsized = ellipsized; }
    /** The runs ending after the index (all runs for null). */
    public List runsAfter(Integer index) {
        List out = new ArrayList();
        for (TextRun r : runs) if (index == null || r.end == null || r.end > index) out.add(r);
        return out;
    }
    public boolean isEllipsized() { return ellipsized; }
}
