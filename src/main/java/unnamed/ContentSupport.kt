// Helpers of the content, text-span, fling, scale-mode, restart and future-strategy code in ComposeUtils and its siblings.
package unnamed

import android.text.TextPaint
import kotlin.math.abs
import kotlin.math.roundToInt

object FlingMath {
    /** Clamps value so it does not pass target on target's side of zero. */
    @JvmStatic fun coerceToTarget(v: Float, t: Float) = if (t == 0f) 0f else if (t > 0) minOf(v, t) else maxOf(v, t)
    /** Scrolls by delta, reports the consumed part, and cancels when more than 0.5 was left. */
    @JvmStatic fun applyDelta(s: AnimationScope, c: DeltaConsumer, u: Function1<Any?, Any?>, d: Float) {
        val k = c.consume(d)
        u.invoke(k)
        if (abs(d - k) > 0.5f) s.cancelAnimation()
    }
}
object PaintUtils {
    @JvmStatic fun setAlphaFraction(p: TextPaint, f: Float) { if (!f.isNaN()) p.alpha = (f.coerceIn(0f, 1f) * 255).roundToInt() }
}
/** Derived shader of a ShaderTextStyle (mode 4): null while its size is unspecified or empty. */
class ShaderProvider(private val m: Int, private val s: ShaderTextStyle) : Function0<Any?> {
    override fun invoke(): Any? {
        val z = s.sizeState.getValue() as PackedSize
        return if (z.width.isNaN() || z.height.isNaN() || z.width <= 0f || z.height <= 0f) null else s.shaderConfig.createShader(z.width, z.height)
    }
}
class ContentAlignmentCompanion
class ContentState
class ContentScope
object ContentComposables {
    /** Applies content to the scope. */
    @JvmStatic fun render(s: ContentState, sc: ContentScope, c: Function1<Any?, Any?>, h: RecomposeHandle, f: Int) { c.invoke(sc) }
}
/** App scale modes, in the order of the switch cases of ComposeUtils.resolveSpec. */
enum class AppScaleMode { FILL_WIDTH, FIT, CROP, FILL_BOUNDS, FILL_HEIGHT, INSIDE }
object AppScaleModeSwitchMap { @JvmField val `$SwitchMap$unnamed$AppScaleMode` = IntArray(AppScaleMode.values().size) { it + 1 } }
fun interface ElementFilter { fun matches(e: FilterableElement): Boolean }
interface FilterableElement
/** Future, listener and waiter types of the abstract CAS strategy (J14); ListenableFutureState is the future with a listener list. */
open class FutureState
class ListenableFutureState : FutureState()
class FutureListenerNode
class FutureWaiter
/** Restart lambda of snackbarPane (mode 19). */
class SnackbarPaneRestartLambda(private val f: Int, private val m: Int, private val d: SnackbarData?, private val o: Modifier?, private val q: (Any?, Any?, Any?) -> Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, i: Any?): Any? { ComposeUtils.snackbarPane(d, o, q, c as Composer, SharedUtils.changedFlags(f or 1)); return Unit }
}
/** Restart lambda of snackbarHost (mode 5). */
class SnackbarHostRestartLambda(private val h: SnackbarHostState, private val o: Modifier?, private val q: (Any?, Any?, Any?) -> Any?, private val f: Int, private val d: Int, private val m: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, i: Any?): Any? { ComposeUtils.snackbarHost(h, o, q, c as Composer, SharedUtils.changedFlags(f or 1), d); return Unit }
}
