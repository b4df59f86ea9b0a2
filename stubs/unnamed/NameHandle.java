// Stand-in for Kotlin reflect's name handle.
package unnamed;

public interface NameHandle {}
