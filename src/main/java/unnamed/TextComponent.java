/*
 * Holds an untyped text style, fixed at construction.
 */
package unnamed;
public class TextComponent {
    public final Object textStyle;
    public TextComponent(Object textStyle) { this.textStyle = textStyle; }
}
