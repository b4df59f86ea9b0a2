// Stand-in for kotlinx.serialization descriptors.
package unnamed;
public interface ElementNames { String[] names(); }
