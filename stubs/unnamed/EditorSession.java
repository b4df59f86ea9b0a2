// Stand-in for a text-input editor session.
package unnamed;
public interface EditorSession {}
