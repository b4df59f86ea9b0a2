// Stand-in for the Kotlin compiler type system: a base type.
package unnamed;

public interface TypeBase extends TypeHandle {}
