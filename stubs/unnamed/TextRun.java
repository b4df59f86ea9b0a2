// Stand-in for the text layout engine.
package unnamed;
public class TextRun {
    public final int start;
    public final Object style;
    public final Integer end;
    public TextRun(int start, Object style, Integer end) { this.start = start; this.style = style; this.end = end; }
}
