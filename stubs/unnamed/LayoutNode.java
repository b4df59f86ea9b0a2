// Stand-in for the Compose UI layout node: keeps what the node setters write and its child nodes.
package unnamed;

import java.util.ArrayList;

public final class LayoutNode {
    public Object measurePolicy, localMap, modifier, parent;
    public int keyHash;
    /** How many times the create-time block ran on this node. */
    public int inits;
    public final ArrayList<Object> children = new ArrayList<>();
}
