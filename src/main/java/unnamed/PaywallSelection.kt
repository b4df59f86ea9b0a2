// Paywall component tree, its per-kind visibility states and the selection records of ComposeUtils.updateSelection.
package unnamed

/** A component; [b] tells whether it is present. */
abstract class PaywallNode(@JvmField val v: Boolean) { open fun b() = v }
/** Group mode; SingleMatchGroupMode and TrackedGroupMode are the two kinds the selection tests for. */
open class GroupMode
class SingleMatchGroupMode : GroupMode()
class TrackedGroupMode : GroupMode()
/** A stack of children; [x] marks the root, [m] the mode. */
class StackNode(@JvmField val a: List<PaywallNode>, @JvmField val x: Boolean?, @JvmField val m: GroupMode, v: Boolean = true) : PaywallNode(v)
/** An action holder; a final action is an FinalAction. */
class ActionHolder(@JvmField val a: Any?)
class FinalAction
class BoxNode(@JvmField val a: StackNode, v: Boolean = true) : PaywallNode(v)
class ButtonNode(@JvmField val d: StackNode, v: Boolean = true) : PaywallNode(v)
/** Tabs with one group per window-size class (compact, medium, expanded). */
class AdaptiveTabsNode(@JvmField val c: StackNode, @JvmField val d: StackNode, @JvmField val e: StackNode, v: Boolean = true) : PaywallNode(v)
class ChildListNode(@JvmField val a: List<PaywallNode>, v: Boolean = true) : PaywallNode(v)
class PagedItem(@JvmField val b: PaywallNode)
/** Item list; iterates its items. */
class PagedItemList(@JvmField val a: ArrayList<Any?>) : Iterable<Any?> by a
class PagedNode(@JvmField val i: PaywallNode, @JvmField val j: PagedItemList, v: Boolean = true) : PaywallNode(v)
class WrapperNode(@JvmField val c: PaywallNode, v: Boolean = true) : PaywallNode(v)
class SingleChildNode(@JvmField val a: PaywallNode, v: Boolean = true) : PaywallNode(v)
class ChildHolderNode(@JvmField val a: PaywallNode, v: Boolean = true) : PaywallNode(v)
class PollingActionNode(@JvmField val c: ActionHolder, v: Boolean = true) : PaywallNode(v)
class ActionNode(@JvmField val c: ActionHolder, v: Boolean = true) : PaywallNode(v)
class TopActionNode(@JvmField val c: ActionHolder, v: Boolean = true) : PaywallNode(v)
class ItemNode(v: Boolean = true) : PaywallNode(v)
class HeaderNode(v: Boolean = true) : PaywallNode(v)
class PlainLeafNode(v: Boolean = true) : PaywallNode(v)
class InitializationPolicy
/** Paywall state: root [a], blocking value [b] (selection runs only while null), window-size class [w]. */
class PaywallTreeState(@JvmField val a: PaywallNode, @JvmField val b: Any? = null, @JvmField val w: Int = 0, private val p: InitializationPolicy? = null) {
    @JvmField val u = SnapshotMutableState(false)
    @JvmField val v = SnapshotMutableState(emptyMap<PaywallNodeKey, SelectionRecord>())
    fun f() = p
}
/** Selection: node [a], final [b], path [c] of (group, child) pairs. */
class NodeSelection(@JvmField val a: PaywallNode?, @JvmField val b: Boolean, @JvmField val c: List<Any?>) {
    companion object {
        /** Copy keeping a (bit 1), b (bit 2, else false) and c (bit 4, else the given list). */
        @JvmStatic fun a(s: NodeSelection, c: List<Any?>?, m: Int) = NodeSelection(if (m and 1 != 0) s.a else null, m and 2 != 0 && s.b, if (m and 4 != 0) s.c else c!!)
    }
}
class SelectionRecord(@JvmField val a: StackNode, @JvmField val b: PaywallNode?, @JvmField val c: ArrayList<Any?>, @JvmField val d: List<Any?>, @JvmField val e: LinkedHashMap<Any?, Any?>)
data class PaywallNodeKey(@JvmField val a: PaywallNode)
/** Visibility state of a component; each kind's caller reads it under its own field name. [q] holds the action. */
open class NodeVisibility(v: Boolean, a: ActionHolder?) {
    @JvmField val n = SnapshotMutableState(v)
    @JvmField val h = n
    @JvmField val i = n
    @JvmField val j = n
    @JvmField val m = n
    @JvmField val p = n
    @JvmField val q = SnapshotMutableState(a)
    @JvmField val u = q
}
class TopActionVisibility(v: Boolean, a: ActionHolder?) : NodeVisibility(v, a)
class StackState(private val g: StackNode) {
    @JvmField val l: List<PaywallNode> = g.a
    @JvmField val q = SnapshotMutableState(g.m)
    fun d() = g.b()
}
object StackStateFactory { @JvmStatic fun B(g: StackNode, s: PaywallTreeState, c: Composer, f: Int) = StackState(g) }
object ActionVisibilityFactory { @JvmStatic fun V(n: ActionNode, s: PaywallTreeState, c: Composer, f: Int) = NodeVisibility(n.b(), n.c) }
object TopActionVisibilityFactory { @JvmStatic fun M(n: TopActionNode, s: PaywallTreeState, c: Composer, f: Int) = TopActionVisibility(n.b(), n.c) }
object ItemVisibilityFactory { @JvmStatic fun x(n: ItemNode, s: PaywallTreeState, c: Composer, f: Int) = NodeVisibility(n.b(), null) }
object HeaderVisibilityFactory { @JvmStatic fun C(n: HeaderNode, s: PaywallTreeState, c: Composer, f: Int) = NodeVisibility(n.b(), null) }
object ButtonVisibilityFactory { @JvmStatic fun y(n: ButtonNode, s: PaywallTreeState, c: Composer, f: Int) = NodeVisibility(n.b(), null) }
object PlainLeafVisibilityFactory { @JvmStatic fun s(n: PlainLeafNode, s: PaywallTreeState, c: Composer, f: Int) = NodeVisibility(n.b(), null) }
/** Picks the tabs group for the window-size class that [w] gives (0 compact, 1 medium, else expanded). */
object TabsStackPicker { @JvmStatic fun O(t: AdaptiveTabsNode, w: () -> Any?, c: Composer, f: Int) = when (w.invoke()) { 0 -> t.c; 1 -> t.d; else -> t.e } }
/** Lambdas over the paywall state: mode 2 the window-size class, 7 the root, 8 the initialization policy. */
class PaywallStateReader(private val s: PaywallTreeState, private val m: Int) : () -> Any? {
    override fun invoke(): Any? = when (m) { 2 -> s.w; 7 -> s.a; else -> s.f() }
}
/** State holder of a paged node: [d] its coroutine scope, [e] its initialization policy. */
class PagedNodeState(s: RememberedCoroutineScope, p: InitializationPolicy?, @JvmField val n: PagedNode, f: () -> Any?, g: () -> Any?) {
    @JvmField val d = SnapshotMutableState(s)
    @JvmField val e = SnapshotMutableState(p)
    fun b() = n.b()
}
