// Stand-in for the Compose UI empty Modifier.
package unnamed;

public final class EmptyModifier implements UiModifier {
    public static final EmptyModifier instance = new EmptyModifier();
    @Override public String toString() { return "Modifier"; }
}
