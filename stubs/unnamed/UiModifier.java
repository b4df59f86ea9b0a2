// Stand-in for the Compose UI Modifier: an ordered chain of elements.
package unnamed;

public interface UiModifier extends Modifier {
    /** This chain followed by other; the empty modifier leaves either side as it is. */
    default UiModifier then(UiModifier other) {
        return other == EmptyModifier.instance ? this : this == EmptyModifier.instance ? other : new CombinedModifier(this, other);
    }
}
