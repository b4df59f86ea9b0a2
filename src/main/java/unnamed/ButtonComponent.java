package unnamed;
/** A button component; like a text component, it carries the text style to resolve. */
public class ButtonComponent extends TextComponent {
    public ButtonComponent(Object textStyle) { super(textStyle); }
}
