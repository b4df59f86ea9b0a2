// Stand-in for kotlinx.serialization descriptors.
package unnamed;
public class ElementSpec {
    public final java.util.List<String> elementNames;
    public ElementSpec(java.util.List<String> elementNames) { this.elementNames = elementNames; }
}
