// Stand-in for the Compose UI modifier helpers: adding an element and materializing a chain.
package unnamed;

public final class ModifierSupport {
    /** The chain with composed parts resolved against the composer; plain element chains stay as they are. */
    public static UiModifier materialize(UiComposer composer, UiModifier modifier) { return modifier; }

    public static UiModifier withElement(UiModifier modifier, UiModifier element) { return modifier.then(element); }
}
