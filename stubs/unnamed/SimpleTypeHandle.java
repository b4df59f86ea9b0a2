// Stand-in for the Kotlin compiler type system: a simple type (always rigid).
package unnamed;

public interface SimpleTypeHandle extends RigidTypeHandle {}
