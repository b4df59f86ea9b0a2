// Paywall component tree, its per-kind visibility states and the selection records of ComposeUtils.updateSelection.
package unnamed

/** A component; [isPresent] tells whether it is present. */
abstract class PaywallNode(@JvmField val v: Boolean) { open fun isPresent() = v }
/** Group mode; SingleMatchGroupMode and TrackedGroupMode are the two kinds the selection tests for. */
open class GroupMode
class SingleMatchGroupMode : GroupMode()
class TrackedGroupMode : GroupMode()
/** A stack of children; [isRoot] marks the root. */
class StackNode(@JvmField val children: List<PaywallNode>, @JvmField val isRoot: Boolean?, @JvmField val mode: GroupMode, v: Boolean = true) : PaywallNode(v)
/** An action holder; a final action is a FinalAction. */
class ActionHolder(@JvmField val value: Any?)
class FinalAction
class BoxNode(@JvmField val content: StackNode, v: Boolean = true) : PaywallNode(v)
class ButtonNode(@JvmField val content: StackNode, v: Boolean = true) : PaywallNode(v)
/** Tabs with one group per window-size class. */
class AdaptiveTabsNode(@JvmField val compact: StackNode, @JvmField val medium: StackNode, @JvmField val expanded: StackNode, v: Boolean = true) : PaywallNode(v)
class ChildListNode(@JvmField val children: List<PaywallNode>, v: Boolean = true) : PaywallNode(v)
class PagedItem(@JvmField val node: PaywallNode)
/** Item list; iterates its items. */
class PagedItemList(@JvmField val items: ArrayList<Any?>) : Iterable<Any?> by items
class PagedNode(@JvmField val header: PaywallNode, @JvmField val items: PagedItemList, v: Boolean = true) : PaywallNode(v)
class WrapperNode(@JvmField val child: PaywallNode, v: Boolean = true) : PaywallNode(v)
class SingleChildNode(@JvmField val child: PaywallNode, v: Boolean = true) : PaywallNode(v)
class ChildHolderNode(@JvmField val child: PaywallNode, v: Boolean = true) : PaywallNode(v)
class PollingActionNode(@JvmField val action: ActionHolder, v: Boolean = true) : PaywallNode(v)
class ActionNode(@JvmField val action: ActionHolder, v: Boolean = true) : PaywallNode(v)
class TopActionNode(@JvmField val action: ActionHolder, v: Boolean = true) : PaywallNode(v)
class ItemNode(v: Boolean = true) : PaywallNode(v)
class HeaderNode(v: Boolean = true) : PaywallNode(v)
class PlainLeafNode(v: Boolean = true) : PaywallNode(v)
class InitializationPolicy
/** Paywall state: the selection runs only while [blocking] is null; [records] maps each node to its selection record. */
class PaywallTreeState(@JvmField val root: PaywallNode, @JvmField val blocking: Any? = null, @JvmField val windowSizeClass: Int = 0, private val policy: InitializationPolicy? = null) {
    @JvmField val hasSelection = SnapshotMutableState(false)
    @JvmField val records = SnapshotMutableState(emptyMap<PaywallNodeKey, SelectionRecord>())
    fun initializationPolicy() = policy
}
/** Selection: a node, whether it is final, and its path of (group, child) pairs. */
class NodeSelection(@JvmField val node: PaywallNode?, @JvmField val isFinal: Boolean, @JvmField val path: List<Any?>) {
    companion object {
        /** Copy keeping node (bit 1), isFinal (bit 2, else false) and path (bit 4, else the given list). */
        @JvmStatic fun copy(s: NodeSelection, path: List<Any?>?, m: Int) = NodeSelection(if (m and 1 != 0) s.node else null, m and 2 != 0 && s.isFinal, if (m and 4 != 0) s.path else path!!)
    }
}
class SelectionRecord(@JvmField val root: StackNode, @JvmField val selected: PaywallNode?, @JvmField val trackedPairs: ArrayList<Any?>, @JvmField val path: List<Any?>, @JvmField val nodeToGroup: LinkedHashMap<Any?, Any?>)
data class PaywallNodeKey(@JvmField val a: PaywallNode)
/** Visibility state of a component, with the action it holds. */
open class NodeVisibility(v: Boolean, a: ActionHolder?) {
    @JvmField val visible = SnapshotMutableState(v)
    @JvmField val action = SnapshotMutableState(a)
}
class TopActionVisibility(v: Boolean, a: ActionHolder?) : NodeVisibility(v, a)
class StackState(private val g: StackNode) {
    @JvmField val children: List<PaywallNode> = g.children
    @JvmField val mode = SnapshotMutableState(g.mode)
    fun isPresent() = g.isPresent()
}
object StackStateFactory { @JvmStatic fun remember(g: StackNode, s: PaywallTreeState, c: Composer, f: Int) = StackState(g) }
object ActionVisibilityFactory { @JvmStatic fun remember(n: ActionNode, s: PaywallTreeState, c: Composer, f: Int) = NodeVisibility(n.isPresent(), n.action) }
object TopActionVisibilityFactory { @JvmStatic fun remember(n: TopActionNode, s: PaywallTreeState, c: Composer, f: Int) = TopActionVisibility(n.isPresent(), n.action) }
object ItemVisibilityFactory { @JvmStatic fun remember(n: ItemNode, s: PaywallTreeState, c: Composer, f: Int) = NodeVisibility(n.isPresent(), null) }
object HeaderVisibilityFactory { @JvmStatic fun remember(n: HeaderNode, s: PaywallTreeState, c: Composer, f: Int) = NodeVisibility(n.isPresent(), null) }
object ButtonVisibilityFactory { @JvmStatic fun remember(n: ButtonNode, s: PaywallTreeState, c: Composer, f: Int) = NodeVisibility(n.isPresent(), null) }
object PlainLeafVisibilityFactory { @JvmStatic fun remember(n: PlainLeafNode, s: PaywallTreeState, c: Composer, f: Int) = NodeVisibility(n.isPresent(), null) }
object BoxVisibilityFactory { @JvmStatic fun remember(n: BoxNode, s: PaywallTreeState, c: Composer, f: Int) = NodeVisibility(n.isPresent(), null) }
object ChildListVisibilityFactory { @JvmStatic fun remember(n: ChildListNode, s: PaywallTreeState, c: Composer, f: Int) = NodeVisibility(n.isPresent(), null) }
object PollingVisibilityFactory { @JvmStatic fun remember(n: PollingActionNode, s: PaywallTreeState, c: Composer, f: Int) = NodeVisibility(n.isPresent(), n.action) }
/** Picks the tabs group for the window-size class that [w] gives (0 compact, 1 medium, else expanded). */
object TabsStackPicker { @JvmStatic fun pick(t: AdaptiveTabsNode, w: () -> Any?, c: Composer, f: Int) = when (w.invoke()) { 0 -> t.compact; 1 -> t.medium; else -> t.expanded } }
/** Lambdas over the paywall state: mode 2 the window-size class, 7 the root, 8 the initialization policy. */
class PaywallStateReader(private val s: PaywallTreeState, private val m: Int) : () -> Any? {
    override fun invoke(): Any? = when (m) { 2 -> s.windowSizeClass; 7 -> s.root; else -> s.initializationPolicy() }
}
/** State holder of a paged node: its coroutine scope and its initialization policy. */
class PagedNodeState(s: RememberedCoroutineScope, p: InitializationPolicy?, @JvmField val n: PagedNode, f: () -> Any?, g: () -> Any?) {
    @JvmField val coroutineScope = SnapshotMutableState(s)
    @JvmField val initializationPolicy = SnapshotMutableState(p)
    fun isPresent() = n.isPresent()
}
