// Stand-in for the text layout engine.
package unnamed;
public class TextSpan {
    public final int offset;
    public TextSpan(int offset) { this.offset = offset; }
}
