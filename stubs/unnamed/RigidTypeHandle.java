// Stand-in for the Kotlin compiler type system: a non-flexible type.
package unnamed;

public interface RigidTypeHandle extends TypeHandle, ArgumentListHandle {}
