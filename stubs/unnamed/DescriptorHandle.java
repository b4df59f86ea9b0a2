// Stand-in for Kotlin reflect's declaration descriptor handle.
package unnamed;

public interface DescriptorHandle {}
