// Renamed helpers: kotlin-stdlib and kotlinx-coroutines hand-ons, hash combiners, and shared static helpers.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object kz7 { @JvmStatic fun d0(s: String) = s.isBlank() }
object rz7 { @JvmStatic fun Q(s: String, p: String, i: Boolean) = s.startsWith(p, i) }
object lz7 { @JvmStatic fun D(s: String) = s.trimIndent() }
object cv0 {
    @JvmStatic fun n1(l: List<Any?>, i: Iterable<Any?>) = l + i
    @JvmStatic fun o1(l: List<Any?>, e: Any?) = l + e
    @JvmStatic fun a1(l: List<Any?>) = l.first()
}
object dv0 { @JvmStatic fun F0(i: Iterable<*>, d: Int) = if (i is Collection<*>) i.size else d }
object wr {
    @JvmStatic fun I0(a: Array<Any?>) = a.toList()
    @JvmStatic fun m0(a: Array<Any?>) = listOf(*a)
}
object xn4 { @JvmStatic fun i0(a: Map<Any?, Any?>, b: Map<Any?, Any?>) = a + b }
object fc2 { @JvmField val a: List<Any?> = emptyList() }
object h { @JvmStatic fun r(m: String): Nothing = throw IllegalArgumentException(m) }
object qe7 { @JvmStatic fun o(m: String): Nothing = throw IllegalStateException(m) }
class FloatHolder { @JvmField var value = 0f }
/** Each combiner gives (acc + hash(value)) * m. */
object HashCodes {
    @JvmStatic fun combineInt(v: Int, a: Int, m: Int) = (a + v) * m
    @JvmStatic fun combineFloat(v: Float, a: Int, m: Int) = (a + v.hashCode()) * m
}
object HashHelpers { @JvmStatic fun combineBoolean(a: Int, m: Int, b: Boolean) = (a + b.hashCode()) * m }

/** Renamed Function0. */
interface c43 : Function0<Any?>
/** Renamed Function3. */
fun interface q43 { fun d(a: Any?, b: Any?, c: Any?): Any? }

object y74 {
    @JvmStatic fun o(a: String, b: String, c: String) = StringBuilder(a).append(b).append(c)
    /** Stores the key hash in the slot just read and applies setter with it to the current node. */
    @JvmStatic fun v(h: Int, c: z53, k: Int, s: Function2<*, *, *>) { c.h0(h); c.b(k, s) }
}
object wb {
    @JvmStatic fun n0(e: Any?) = listOf(e)
    @JvmStatic fun w0(n: af0, s: mq5, c: z53, f: Int) = cj3(n.b(), null)
}
object fs8 {
    @JvmStatic fun c(c: CoroutineContext) = CoroutineScope(c)
    @JvmStatic fun X(n: yk0, s: mq5, c: z53, f: Int) = cj3(n.b(), null)
}
object p67 {
    @JvmStatic fun Y(a: CoroutineContext, b: CoroutineContext) = a + b
    /** rememberComposableLambda. */
    @JvmStatic fun d0(k: Int, l: Any, c: z53) = w11(ComposableLambdas.rememberLambda(k, l, c as UiComposer))
}
object id5 {
    @JvmStatic fun c() = SupervisorJob()
    /** rememberSaveable without a registry: remembered, made again by init when an input changes. */
    @JvmStatic fun E(i: Array<Any?>, s: Any?, f: c43, c: z53, fl: Int): Any? {
        var n = false
        for (x in i) n = c.f(x) or n
        var v = c.L()
        if (n || v === b31.a) { v = f.invoke(); c.h0(v) }
        return v
    }
    @JvmStatic fun G(n: oa9, s: mq5, c: z53, f: Int) = cj3(n.b(), n.c)
}
object gs3 {
    @JvmStatic fun s(a: Any?, b: Any?) = a == b
    /** LaunchedEffect(key): a new effect (the old one is forgotten and cancelled) when the key changes. */
    @JvmStatic fun h(c: z53, k: Any?, b: Function2<*, *, *>) = rememberLaunchedEffectOneKey(c as UiComposer, k, b)
    /** The session's contexts: a one-element list of the given context. */
    @JvmStatic fun I(c: Any?) = listOf(c)
}
