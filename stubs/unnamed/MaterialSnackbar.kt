// Stand-in for Material 3's snackbar host internals (data, host state, fade entries, default content, auto-dismiss) and the Box/string/a11y pieces it reads.
package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Snackbar data: a message shown [durationMillis] ms (Long.MAX_VALUE: until dismissed) on a host. */
class SnackbarData(@JvmField val message: String, @JvmField val durationMillis: Long, @JvmField val hostState: SnackbarHostState?) {
    fun dismiss() { if (hostState != null && hostState.currentSnackbarData.getValue() === this) hostState.currentSnackbarData.setValue(null) }
}
/** Snackbar host state: the current snackbar or null. */
class SnackbarHostState { @JvmField val currentSnackbarData = MutableValueState(null) }
/** Accessibility manager: the user's minimum timeout in ms. */
class UiAccessibilityManager(@JvmField val minTimeoutMillis: Long) { fun recommendedTimeout(ms: Long) = if (ms == Long.MAX_VALUE) ms else maxOf(ms, minTimeoutMillis) }
object AccessibilityManagerLocal { @JvmField val local = CompositionLocal(null) }
/** Fade bookkeeping: last data, entries, restart scope. */
class FadeInFadeOutState { @JvmField var current: Any? = null; @JvmField var items = ArrayList<Any?>(); @JvmField var scope: RecomposeScope? = null }
class FadeInFadeOutItem(@JvmField val key: Any?, @JvmField val content: RememberedComposable)
/** One entry: shows its children; once [d] is no longer the current snackbar, an exit effect drops the entry (no fade timing here). */
class FadeItemContent(private val d: SnackbarData, private val c: SnackbarData?, private val s: FadeInFadeOutState, private val t: String) : (Any?, Any?, Any?) -> Any? {
    private val exit: suspend CoroutineScope.() -> Unit = { s.items.removeAll { (it as FadeInFadeOutItem).key == d }; s.scope?.invalidate() }
    override fun invoke(a: Any?, b: Any?, c: Any?): Any? {
        (a as Function2<Any?, Any?, Any?>).invoke(b, 6)
        if (d != this.c) LaunchedEffects.launchedEffect(b as Composer, d, exit as Function2<*, *, *>)
        return Unit
    }
}
/** Children of an entry (mode 7): content(key). */
class FadeItemChildren(private val q: (Any?, Any?, Any?) -> Any?, private val m: Int, private val k: SnackbarData) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, f: Any?): Any? {
        val z = c as Composer; val i = f as Int
        if (z.shouldExecute(i and 1, i and 3 != 2)) q.invoke(k, z, 0) else z.skipToGroupEnd()
        return Unit
    }
}
/** Default snackbar content: one layout node per shown snackbar. */
object DefaultSnackbarContent {
    @JvmField val content: (Any?, Any?, Any?) -> Any? = { _, c, _ -> val z = c as Composer; z.startReusableNode(); if (z.inserting) z.createNode(NodeOps.Constructor) else z.useNode(); z.end(true); Unit }
}
/** Auto-dismiss (mode 21): waits the snackbar's timeout, as the accessibility manager adjusts it, then dismisses it. */
class SnackbarAutoDismiss(private val d: SnackbarData?, private val g: UiAccessibilityManager?, c: Continuation<*>?, private val m: Int) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(s: Any?, c: Continuation<Any?>): Any? =
        suspend { if (d != null) { delay(g?.recommendedTimeout(d.durationMillis) ?: d.durationMillis); d.dismiss() } }.startCoroutineUninterceptedOrReturn(c)
}
/** Box measure policy: alignment and propagate-min flag, kept as B's policy. */
data class BoxMeasurePolicy(@JvmField val policy: Any?)
object BoxMeasurePolicies { @JvmStatic fun maybeCached(a: Any, p: Boolean) = BoxMeasurePolicy(BoxSupport.measurePolicy(a as AlignmentSpec, p)) }
object TopStartAlignment { @JvmField val alignment: AlignmentSpec = Alignments.topStart }
/** [localContext] is the local that provides the Context. */
object ComposeStringResources {
    @JvmField val localContext = CompositionLocal(null)
    @JvmStatic fun stringResource(id: Int, c: Composer): String = (c.consume(localContext) as Context).getString(id)
}
