// Stand-in for the Kotlin compiler's descriptors, types and type substitutor.
package unnamed

interface do1
interface up8 { fun getParameters(): List<qq8> }
interface qq8 { fun h_3(): do1; fun getUpperBounds(): List<d74>; fun m(): up8 }
interface ys0 : do1 { fun m(): up8 }
interface f53 : do1 { fun getTypeParameters(): List<qq8> }
/** A type: constructor [c] with arguments [a]; a null argument is a star projection. */
class d74(@JvmField val c: up8, @JvmField val a: List<d74?>)
enum class o09 { OUT_VARIANCE }
/** Built-ins: itself the constructor of the default bound (Any?). */
object t64 : up8 { override fun getParameters() = emptyList<qq8>(); fun o() = d74(this, emptyList()) }
object rw1 { @JvmStatic fun e(p: qq8) = t64 }
/** Substitution sending each listed constructor to a star projection. */
class tv7(m: Int, @JvmField val l: List<up8>)
class ar8(private val s: tv7) {
    /** Null when the type itself is substituted (a star has no type of its own here). */
    fun h(t: d74, v: o09): d74? = if (t.c in s.l) null else d74(t.c, t.a.map { it?.let { a -> h(a, v) } })
}
