// Stand-in for a Compose UI modifier element handed to a fold.
package unnamed;

public interface ModifierSpec extends UiModifier {}
