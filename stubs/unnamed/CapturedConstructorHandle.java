// Stand-in for the Kotlin compiler type system: a captured type's constructor.
package unnamed;

public interface CapturedConstructorHandle extends ConstructorHandle {}
