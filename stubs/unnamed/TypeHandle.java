// Stand-in for the Kotlin compiler type system: any type.
package unnamed;

public interface TypeHandle {}
