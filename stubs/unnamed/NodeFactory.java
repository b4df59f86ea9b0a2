// Stand-in for the Compose UI node factory (ComposeUiNode.Constructor).
package unnamed;

public interface NodeFactory extends NodeCreator {}
