// Stand-in for the Compose UI modifier materializer under its renamed name.
package unnamed;

public final class jy8 {
    public static mu4 X(z53 composer, mu4 modifier) {
        return modifier instanceof UiModifier ? ModifierSupport.materialize((UiComposer) composer, (UiModifier) modifier) : modifier;
    }
}
