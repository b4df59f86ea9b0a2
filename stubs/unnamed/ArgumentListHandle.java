// Stand-in for the Kotlin compiler type system: anything with type arguments.
package unnamed;

public interface ArgumentListHandle {}
