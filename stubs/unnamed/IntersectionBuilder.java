// Stand-in for the Kotlin compiler type system: intersection of simple types.
package unnamed;

import java.util.*;

public final class IntersectionBuilder {
    public static final IntersectionBuilder INSTANCE = new IntersectionBuilder();

    /** Members are taken not-null and deduplicated; the result is nullable only when every member is. */
    public SimpleTypeNode intersect(List types) {
        boolean nullable = true;
        LinkedHashSet<SimpleTypeNode> set = new LinkedHashSet<>();
        for (Object o : types) { SimpleTypeNode t = (SimpleTypeNode) o; nullable &= t.nullable; set.add(TypeOps.withNullability(t, false)); }
        if (set.size() == 1) return TypeOps.withNullability(set.iterator().next(), nullable);
        StringJoiner name = new StringJoiner(" & ", "{", "}");
        for (SimpleTypeNode t : set) name.add(t.toString());
        ConstructorNode c = new ConstructorNode(name.toString(), set.toArray(new ResolvedType[0]));
        c.intersection = true;
        return new SimpleTypeNode(c, nullable);
    }
}
