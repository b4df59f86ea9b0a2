// Stand-in for the Kotlin compiler type system: a type constructor.
package unnamed;

public interface ConstructorHandle {}
