// Stand-in for the kotlinx.serialization descriptor runtime (kinds, descriptors, builder, built-in primitive serializers).
package unnamed

interface og7 { fun a(): String }
open class l65(@JvmField val n: String) { override fun toString() = n }
class c36(n: String) : l65(n)
object vz7 { @JvmField val b = l65("CLASS") }
class e36(@JvmField val n: String, @JvmField val k: c36) : og7 { override fun a() = n }
/** Descriptor built from a builder; [c] is the element count. */
class qg7(@JvmField val n: String, @JvmField val k: l65, @JvmField val c: Int, @JvmField val t: List<*>, @JvmField val b: os0) : og7 {
    override fun a() = n
}
/** Builder the descriptor lambda fills: [c] holds the element names. */
class os0(@JvmField val a: String) { @JvmField val c = ArrayList<String>() }
interface n34 { fun d(): og7 }
class PrimitiveSerializer(private val s: String) : n34 { override fun d() = e36(s, c36(s.substringAfter('.').uppercase())) }
open class kn4(i: Iterator<Any?>) : Iterator<Any?> by i
class in4(i: Iterator<Any?>) : kn4(i)
/** Values view whose iterator is an in4. */
class nn4<E>(private val v: Collection<E>) : AbstractCollection<E>() {
    override val size get() = v.size
    @Suppress("UNCHECKED_CAST") override fun iterator() = in4(v.iterator() as Iterator<Any?>) as Iterator<E>
}
class SerializerMap(private val m: Map<Class<*>, n34>) : Map<Class<*>, n34> by m { override val values get() = nn4(m.values) }
object h36 {
    @JvmField val a: Map<Class<*>, n34> = SerializerMap(listOf(String::class, Char::class, Double::class, Float::class, Long::class, Int::class,
        Short::class, Byte::class, Boolean::class, Unit::class).associate { it.javaObjectType to PrimitiveSerializer("kotlin." + it.simpleName) })
}
/** Class to name, for error texts: a.b(cls).i() is the simple name. */
class jw6(private val c: Class<*>?) {
    fun b(k: Class<*>) = jw6(k)
    fun i(): String = c!!.simpleName
    companion object { @JvmField val a = jw6(null) }
}
