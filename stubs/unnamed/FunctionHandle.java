// Stand-in for Kotlin reflect's function descriptor handle.
package unnamed;

public interface FunctionHandle {}
