// Stand-in for the Compose runtime's current compound key hash.
package unnamed;

public final class CompoundKeyHash {
    public static int current(Composer composer) { return ((UiComposer) composer).getCompoundKeyHash(); }
}
