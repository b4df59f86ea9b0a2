// Stand-in for the Kotlin compiler type system: a simple type: constructor, arguments and the nullable flag.
package unnamed;

import java.util.*;

public class SimpleTypeNode extends ResolvedType implements SimpleTypeHandle {
    public final ConstructorNode constructor;
    public final List<ArgumentHandle> arguments;
    public final boolean nullable;
    public boolean annotated, recursive;

    public SimpleTypeNode(ConstructorNode constructor, boolean nullable, ArgumentHandle... arguments) {
        this.constructor = constructor; this.nullable = nullable; this.arguments = Arrays.asList(arguments);
    }

    @Override public boolean equals(Object o) { return o instanceof SimpleTypeNode && key().equals(((SimpleTypeNode) o).key()); }
    @Override public int hashCode() { return key().hashCode(); }
    private List<Object> key() { return Arrays.asList(getClass(), constructor, arguments, nullable); }
    @Override public String toString() { return constructor + (arguments.isEmpty() ? "" : arguments.toString().replace('[', '<').replace(']', '>')) + (nullable ? "?" : ""); }
}
