// Stand-in for Kotlin reflect's class descriptor handle.
package unnamed;

public interface ClassHandle {}
