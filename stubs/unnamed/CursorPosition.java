// Stand-in for a text-input editor session.
package unnamed;
public class CursorPosition {
    public final int offset;
    public CursorPosition(int offset) { this.offset = offset; }
}
