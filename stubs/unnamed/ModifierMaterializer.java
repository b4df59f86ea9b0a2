// Stand-in for the Compose UI modifier materializer.
package unnamed;

public final class ModifierMaterializer {
    public static Modifier X(Composer composer, Modifier modifier) {
        return modifier instanceof UiModifier ? ModifierSupport.materialize((UiComposer) composer, (UiModifier) modifier) : modifier;
    }
}
