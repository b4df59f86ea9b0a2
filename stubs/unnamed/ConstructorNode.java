// Stand-in for the Kotlin compiler type system: a type constructor with its parameters, supertypes and kind flags.
package unnamed;

import java.util.*;

public class ConstructorNode implements ConstructorHandle {
    public final String name;
    public final List<ParameterHandle> parameters = new ArrayList<>();
    public final List<ResolvedType> supertypes = new ArrayList<>();
    /** Set for an inline (value) class: the type it wraps. */
    public ResolvedType underlying;
    /** Set when this is the constructor of a type parameter's type. */
    public ParameterHandle typeParameter;
    public boolean intersection, alias, error;

    public ConstructorNode(String name, ResolvedType... supertypes) { this.name = name; this.supertypes.addAll(Arrays.asList(supertypes)); }

    @Override public String toString() { return name; }
}
