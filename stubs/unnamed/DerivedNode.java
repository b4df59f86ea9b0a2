// Stand-in for a node framework's derived node.
package unnamed;

public class DerivedNode extends BaseNode {}
