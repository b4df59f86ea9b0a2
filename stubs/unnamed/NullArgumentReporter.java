// Stand-in for Kotlin reflect's deserialization error reporter.
package unnamed;

public interface NullArgumentReporter { void validateDescriptor(DescriptorHandle a); }
