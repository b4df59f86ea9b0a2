// Stand-in for the Kotlin compiler type system: a captured type.
package unnamed;

public interface CapturedTypeHandle extends SimpleTypeHandle {}
