/*
 * Tree node that joins two values, left and right.
 */
package unnamed;
public class CombinedNode extends TreeNode {
    public final Object left, right;
    public CombinedNode(Object left, Object right) { this.left = left; this.right = right; }
}
