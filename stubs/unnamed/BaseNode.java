// Stand-in for a node framework's base node.
package unnamed;

public class BaseNode {}
