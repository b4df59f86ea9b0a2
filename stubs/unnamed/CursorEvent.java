// Stand-in for a text-input editor session.
package unnamed;
public class CursorEvent {
    public final CursorPosition position;
    public CursorEvent(CursorPosition position) { this.position = position; }
}
