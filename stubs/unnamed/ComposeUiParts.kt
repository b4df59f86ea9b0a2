// Stand-ins for Compose UI/foundation parts (owner snapshot observer, content scale, sizes, shaders, animation scope, pooling tags) and React Native's scroll-view contract.
package unnamed

import android.graphics.Shader
import java.util.WeakHashMap

/** React Native horizontal scroll view contract. */
interface vl6 { fun getScrollEnabled(): Boolean }
/** Content scale, by name. */
class sw1(@JvmField val n: String) { override fun toString() = n }
object tw1 {
    @JvmField val a = sw1("Fit")
    @JvmField val b = sw1("Crop")
    @JvmField val c = sw1("FillBounds")
    @JvmField val d = sw1("FillWidth")
    @JvmField val e = sw1("FillHeight")
    @JvmField val f = sw1("Inside")
}
/** Pooling-container listener holder of one view. */
class mz5
object h49 { @JvmField val a = WeakHashMap<Any?, Any?>() }
/** Width and height packed as two float bit patterns; both NaN is "unspecified". */
class PackedSize(@JvmField val v: Long) {
    val width get() = PackedSizes.x(v)
    val height get() = PackedSizes.y(v)
}
/** A brush that makes a shader for a size. */
abstract class ShaderSource { abstract fun createShader(w: Float, h: Float): Shader }
fun interface DeltaConsumer { fun consume(d: Float): Float }
/** A node that is told when reads it observed have changed. */
interface f65 { fun k() }
class h65(@JvmField val a: f65)
/** Calls the observing node of a changed scope. */
class he2 : Function1<Any?, Any?> {
    override fun invoke(s: Any?): Any? { (s as h65).a.k(); return Unit }
    companion object { @JvmField val n = he2() }
}
/** A UI node attached to owner [o]; [g] caches its observer scope. */
open class lu4(@JvmField val o: hb?) { @JvmField var g: h65? = null }
object up9 { @JvmStatic fun x0(n: lu4): Any = n.o ?: throw IllegalStateException("LayoutNode should be attached to an owner") }
class hb { private val s = zd5(); fun getSnapshotObserver() = s }
class zd5 { @JvmField val a = SnapshotReadObserver() }
/** Snapshot observer: records the states each scope reads; sendNotifications calls onChanged for scopes whose states changed. */
class SnapshotReadObserver {
    private val m = HashMap<Any, Pair<Function1<Any?, Any?>, HashMap<xh5, Int>>>()
    fun c(s: Any, f: Function1<Any?, Any?>, b: c43) {
        val seen = HashMap<xh5, Int>()
        StateUtils.recordReads(seen, b)
        m[s] = f to seen
    }
    fun sendNotifications() { for ((s, p) in m.entries.toList()) if (StateUtils.changedSince(p.second)) { m.remove(s); p.first.invoke(s) } }
}
/** Running animation frame: [valueState] holds the animated value. */
class AnimationScope(@JvmField val valueState: ValueState) { @JvmField var running = true; fun cancelAnimation() { running = false } }
/** Node update block (mode 9): runs f on the node. */
class xe7(private val m: Int, private val f: Function1<Any?, Any?>) : Function2<Any?, Any?, Any?> { override fun invoke(n: Any?, u: Any?) = f.invoke(n) }
/** rememberCoroutineScope's scope. */
class me9(s: CompositionScope) : ScopeHandle by s, RememberObserver by s
object z65 {
    @JvmStatic fun o(c: z53): me9 = (c as UiComposer).rememberSlot { me9(CompositionScope(c.getEffectContext())) }
}
/** A remembered composable lambda: 3-argument d and 2-argument invoke run B's holder. */
class w11(@JvmField val c: ComposableContent) : q43, Function2<Any?, Any?, Any?> {
    override fun d(a: Any?, b: Any?, f: Any?) = (c.lambda as q43).d(a, b, f)
    override fun invoke(a: Any?, f: Any?) = c.invoke(a as UiComposer, f as Int)
}
class v77
object x77 { @JvmField val a = CompositionLocal(v77()) }
/** Remembered state; [c] is set from x77.a; [e] is its saver (no saved-state registry here). */
class t77 { @JvmField var c: v77? = null; companion object { @JvmField val e = Any() } }
class ch6(private val m: Int) : c43 { override fun invoke(): Any? = t77() }
