// Stand-in for a Compose UI modifier element: a named element with its arguments, equal when both match.
package unnamed;

import java.util.Arrays;

public final class ModifierElement implements UiModifier {
    public final String name;
    public final Object[] args;
    public ModifierElement(String name, Object... args) { this.name = name; this.args = args; }
    @Override public boolean equals(Object o) {
        return o instanceof ModifierElement && name.equals(((ModifierElement) o).name) && Arrays.equals(args, ((ModifierElement) o).args);
    }
    @Override public int hashCode() { return name.hashCode() * 31 + Arrays.hashCode(args); }
    @Override public String toString() { return name + Arrays.toString(args); }
}
