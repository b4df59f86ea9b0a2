// Paywall component tree, its per-kind visibility states and the selection records of ComposeUtils.updateSelection.
package unnamed

/** A component; [b] tells whether it is present. */
abstract class j11(@JvmField val v: Boolean) { open fun b() = v }
/** Group mode; l02 and t02 are the two kinds the selection tests for. */
open class v02
class l02 : v02()
class t02 : v02()
/** A stack of children; [x] marks the root, [m] the mode. */
class rs7(@JvmField val a: List<j11>, @JvmField val x: Boolean?, @JvmField val m: v02, v: Boolean = true) : j11(v)
/** An action holder; a final action is an fn7. */
class an7(@JvmField val a: Any?)
class fn7
class af0(@JvmField val a: rs7, v: Boolean = true) : j11(v)
class ve5(@JvmField val d: rs7, v: Boolean = true) : j11(v)
/** Tabs with one group per window-size class (compact, medium, expanded). */
class kc1(@JvmField val c: rs7, @JvmField val d: rs7, @JvmField val e: rs7, v: Boolean = true) : j11(v)
class yk0(@JvmField val a: List<j11>, v: Boolean = true) : j11(v)
class o78(@JvmField val b: j11)
/** Item list; iterates its items. */
class k35(@JvmField val a: ArrayList<Any?>) : Iterable<Any?> by a
class p78(@JvmField val i: j11, @JvmField val j: k35, v: Boolean = true) : j11(v)
class l68(@JvmField val c: j11, v: Boolean = true) : j11(v)
class n68(@JvmField val a: j11, v: Boolean = true) : j11(v)
class o68(@JvmField val a: j11, v: Boolean = true) : j11(v)
class oa9(@JvmField val c: an7, v: Boolean = true) : j11(v)
class dj3(@JvmField val c: an7, v: Boolean = true) : j11(v)
class f39(@JvmField val c: an7, v: Boolean = true) : j11(v)
class ic8(v: Boolean = true) : j11(v)
class ai3(v: Boolean = true) : j11(v)
class jj8(v: Boolean = true) : j11(v)
class f52
/** Paywall state: root [a], blocking value [b] (selection runs only while null), window-size class [w]. */
class mq5(@JvmField val a: j11, @JvmField val b: Any? = null, @JvmField val w: Int = 0, private val p: f52? = null) {
    @JvmField val u = xh5(false)
    @JvmField val v = xh5(emptyMap<k11, f07>())
    fun f() = p
}
/** Selection: node [a], final [b], path [c] of (group, child) pairs. */
class ds2(@JvmField val a: j11?, @JvmField val b: Boolean, @JvmField val c: List<Any?>) {
    companion object {
        /** Copy keeping a (bit 1), b (bit 2, else false) and c (bit 4, else the given list). */
        @JvmStatic fun a(s: ds2, c: List<Any?>?, m: Int) = ds2(if (m and 1 != 0) s.a else null, m and 2 != 0 && s.b, if (m and 4 != 0) s.c else c!!)
    }
}
class f07(@JvmField val a: rs7, @JvmField val b: j11?, @JvmField val c: ArrayList<Any?>, @JvmField val d: List<Any?>, @JvmField val e: LinkedHashMap<Any?, Any?>)
data class k11(@JvmField val a: j11)
/** Visibility state of a component; each kind's caller reads it under its own field name. [q] holds the action. */
open class cj3(v: Boolean, a: an7?) {
    @JvmField val n = xh5(v)
    @JvmField val h = n
    @JvmField val i = n
    @JvmField val j = n
    @JvmField val m = n
    @JvmField val p = n
    @JvmField val q = xh5(a)
    @JvmField val u = q
}
class e39(v: Boolean, a: an7?) : cj3(v, a)
class qs7(private val g: rs7) {
    @JvmField val l: List<j11> = g.a
    @JvmField val q = xh5(g.m)
    fun d() = g.b()
}
object bc5 { @JvmStatic fun B(g: rs7, s: mq5, c: z53, f: Int) = qs7(g) }
object oq8 { @JvmStatic fun V(n: dj3, s: mq5, c: z53, f: Int) = cj3(n.b(), n.c) }
object a65 { @JvmStatic fun M(n: f39, s: mq5, c: z53, f: Int) = e39(n.b(), n.c) }
object wc4 { @JvmStatic fun x(n: ic8, s: mq5, c: z53, f: Int) = cj3(n.b(), null) }
object ga5 { @JvmStatic fun C(n: ai3, s: mq5, c: z53, f: Int) = cj3(n.b(), null) }
object r35 { @JvmStatic fun y(n: ve5, s: mq5, c: z53, f: Int) = cj3(n.b(), null) }
object w75 { @JvmStatic fun s(n: jj8, s: mq5, c: z53, f: Int) = cj3(n.b(), null) }
/** Picks the tabs group for the window-size class that [w] gives (0 compact, 1 medium, else expanded). */
object ek9 { @JvmStatic fun O(t: kc1, w: c43, c: z53, f: Int) = when (w.invoke()) { 0 -> t.c; 1 -> t.d; else -> t.e } }
/** Lambdas over the paywall state: mode 2 the window-size class, 7 the root, 8 the initialization policy. */
class gq5(private val s: mq5, private val m: Int) : c43 {
    override fun invoke(): Any? = when (m) { 2 -> s.w; 7 -> s.a; else -> s.f() }
}
/** State holder of a paged node: [d] its coroutine scope, [e] its initialization policy. */
class n78(s: me9, p: f52?, @JvmField val n: p78, f: c43, g: c43) {
    @JvmField val d = xh5(s)
    @JvmField val e = xh5(p)
    fun b() = n.b()
}
