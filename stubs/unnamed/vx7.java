// Stand-in for the Compose runtime's current compound key hash under its renamed name.
package unnamed;

public final class vx7 {
    public static int F(z53 composer) { return ((UiComposer) composer).getCompoundKeyHash(); }
}
