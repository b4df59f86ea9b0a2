// Stand-in for the text layout engine.
package unnamed;
import java.util.*;
public final class TextRuns {
    public static List collect(MeasuredText text, Object style, int limit, Object extra) {
        List out = new ArrayList();
        for (TextRun r : text.runs) if (r.end != null && r.end <= limit) out.add(r);
        return out;
    }
}
