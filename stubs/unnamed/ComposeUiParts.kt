// Stand-ins for Compose UI/foundation parts (owner snapshot observer, content scale, sizes, shaders, animation scope, pooling tags) and React Native's scroll-view contract.
package unnamed

import android.graphics.Shader
import java.util.WeakHashMap

/** React Native horizontal scroll view contract. */
interface HorizontalScrollContract { fun getScrollEnabled(): Boolean }
/** Content scale, by name. */
class ContentScale(@JvmField val name: String) { override fun toString() = name }
object ContentScales {
    @JvmField val Fit = ContentScale("Fit")
    @JvmField val Crop = ContentScale("Crop")
    @JvmField val FillBounds = ContentScale("FillBounds")
    @JvmField val FillWidth = ContentScale("FillWidth")
    @JvmField val FillHeight = ContentScale("FillHeight")
    @JvmField val Inside = ContentScale("Inside")
}
/** Pooling-container listener holder of one view. */
class PoolingContainerListenerHolder
object ViewWeakMap { @JvmField val map = WeakHashMap<Any?, Any?>() }
/** Width and height packed as two float bit patterns; both NaN is "unspecified". */
class PackedSize(@JvmField val v: Long) {
    val width get() = PackedSizes.x(v)
    val height get() = PackedSizes.y(v)
}
/** A brush that makes a shader for a size. */
abstract class ShaderSource { abstract fun createShader(w: Float, h: Float): Shader }
fun interface DeltaConsumer { fun consume(d: Float): Float }
/** A node that is told when reads it observed have changed. */
interface ObserverNode { fun onObservedReadsChanged() }
class ObserverNodeScope(@JvmField val node: ObserverNode)
/** Calls the observing node of a changed scope. */
class OnObservedReadsChanged : Function1<Any?, Any?> {
    override fun invoke(s: Any?): Any? { (s as ObserverNodeScope).node.onObservedReadsChanged(); return Unit }
    companion object { @JvmField val instance = OnObservedReadsChanged() }
}
/** A UI node attached to an owner; [observerScope] caches its observer scope. */
open class ModifierNode(@JvmField val owner: NodeOwner?) { @JvmField var observerScope: ObserverNodeScope? = null }
object NodeOwnerLookup { @JvmStatic fun requireOwner(n: ModifierNode): Any = n.owner ?: throw IllegalStateException("LayoutNode should be attached to an owner") }
class NodeOwner { private val s = OwnerSnapshotObserver(); fun getSnapshotObserver() = s }
class OwnerSnapshotObserver { @JvmField val observer = SnapshotReadObserver() }
/** Snapshot observer: records the states each scope reads; sendNotifications calls onChanged for scopes whose states changed. */
class SnapshotReadObserver {
    private val m = HashMap<Any, Pair<Function1<Any?, Any?>, HashMap<SnapshotMutableState, Int>>>()
    fun observeReads(s: Any, f: Function1<Any?, Any?>, b: () -> Any?) {
        val seen = HashMap<SnapshotMutableState, Int>()
        StateUtils.recordReads(seen, b)
        m[s] = f to seen
    }
    fun sendNotifications() { for ((s, p) in m.entries.toList()) if (StateUtils.changedSince(p.second)) { m.remove(s); p.first.invoke(s) } }
}
/** Running animation frame: [valueState] holds the animated value. */
class AnimationScope(@JvmField val valueState: ValueState) { @JvmField var running = true; fun cancelAnimation() { running = false } }
/** Node update block (mode 9): runs f on the node. */
class NodeEffectBlock(private val m: Int, private val f: Function1<Any?, Any?>) : Function2<Any?, Any?, Any?> { override fun invoke(n: Any?, u: Any?) = f.invoke(n) }
/** rememberCoroutineScope's scope. */
class RememberedCoroutineScope(s: CompositionScope) : ScopeHandle by s, RememberObserver by s
object RememberedScopes {
    @JvmStatic fun rememberCoroutineScope(c: Composer): RememberedCoroutineScope = (c as UiComposer).rememberSlot { RememberedCoroutineScope(CompositionScope(c.getEffectContext())) }
}
/** A remembered composable lambda: its 3- and 2-argument invoke both run the content's holder. */
class RememberedComposable(@JvmField val c: ComposableContent) : Function3<Any?, Any?, Any?, Any?>, Function2<Any?, Any?, Any?> {
    override fun invoke(a: Any?, b: Any?, f: Any?) = (c.lambda as Function3<Any?, Any?, Any?, Any?>).invoke(a, b, f)
    override fun invoke(a: Any?, f: Any?) = c.invoke(a as UiComposer, f as Int)
}
class SaveableStateRegistry
object SaveableRegistryLocal { @JvmField val local = CompositionLocal(SaveableStateRegistry()) }
/** Remembered state; [parentRegistry] is set from SaveableRegistryLocal.local; [saver] is its saver (no saved-state registry here). */
class SaveableStateHolder { @JvmField var parentRegistry: SaveableStateRegistry? = null; companion object { @JvmField val saver = Any() } }
class SaveableStateHolderFactory(private val m: Int) : () -> Any? { override fun invoke(): Any? = SaveableStateHolder() }
