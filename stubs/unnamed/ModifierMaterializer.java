// Stand-in for the Compose UI modifier materializer.
package unnamed;

public final class ModifierMaterializer {
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier instanceof UiModifier ? ModifierSupport.materialize((UiComposer) composer, (UiModifier) modifier) : modifier;
    }
}
