package unnamed;
public class ButtonComponent {
    public final Object textStyle;
    public ButtonComponent(Object textStyle) { this.textStyle = textStyle; }
}
