// Stand-in for the Kotlin compiler type system: an unwrapped type (simple or flexible).
package unnamed;

public abstract class ResolvedType implements TypeBase {
    /** Properties of a record type, as Expo introspects them; null for other types. */
    public IntrospectionData introspection;
    public IntrospectionData introspect() { return introspection; }
}
