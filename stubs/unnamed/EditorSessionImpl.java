// Stand-in for a text-input editor session.
package unnamed;
public class EditorSessionImpl implements EditorSession {
    public static final class Editor { public CursorPosition cursor; }
    public final Editor editor = new Editor();
}
