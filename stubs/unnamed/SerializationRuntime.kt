// Stand-in for the kotlinx.serialization descriptor runtime (kinds, descriptors, builder, built-in primitive serializers).
package unnamed

interface SerialDescriptor { fun serialName(): String }
open class SerialKind(@JvmField val name: String) { override fun toString() = name }
class PrimitiveKind(n: String) : SerialKind(n)
class PrimitiveSerialDescriptor(@JvmField val name: String, @JvmField val kind: PrimitiveKind) : SerialDescriptor { override fun serialName() = name }
/** Descriptor built from a builder. */
class SerialDescriptorImpl(@JvmField val name: String, @JvmField val kind: SerialKind, @JvmField val elementsCount: Int, @JvmField val typeParameters: List<*>, @JvmField val builder: ClassSerialDescriptorBuilder) : SerialDescriptor {
    override fun serialName() = name
}
/** Builder the descriptor lambda fills with the element names. */
class ClassSerialDescriptorBuilder(@JvmField val serialName: String) { @JvmField val elementNames = ArrayList<String>() }
interface KSerializer { fun descriptor(): SerialDescriptor }
/**
 * Each call builds a new descriptor with a new PrimitiveKind, so two kinds for the same type are
 * different objects. In kotlinx.serialization each PrimitiveKind, such as STRING, is a single
 * shared object. Unit also gets a primitive kind here, while the library describes Unit as an
 * object with kind OBJECT.
 */
class PrimitiveSerializer(private val s: String) : KSerializer { override fun descriptor() = PrimitiveSerialDescriptor(s, PrimitiveKind(s.substringAfter('.').uppercase())) }
open class MapBuilderIterator(i: Iterator<Any?>) : Iterator<Any?> by i
class MapBuilderValuesIterator(i: Iterator<Any?>) : MapBuilderIterator(i)
/** Values view whose iterator is a MapBuilderValuesIterator. */
class MapBuilderValues<E>(private val v: Collection<E>) : AbstractCollection<E>() {
    override val size get() = v.size
    @Suppress("UNCHECKED_CAST") override fun iterator() = MapBuilderValuesIterator(v.iterator() as Iterator<Any?>) as Iterator<E>
}
class SerializerMap(private val m: Map<Class<*>, KSerializer>) : Map<Class<*>, KSerializer> by m { override val values get() = MapBuilderValues(m.values) }
object BuiltinSerializers {
    @JvmField val map: Map<Class<*>, KSerializer> = SerializerMap(listOf(String::class, Char::class, Double::class, Float::class, Long::class, Int::class,
        Short::class, Byte::class, Boolean::class, Unit::class).associate { it.javaObjectType to PrimitiveSerializer("kotlin." + it.simpleName) })
}
/** Class to name, for error texts: a.b(cls).i() is the simple name. */
class ClassReference(private val c: Class<*>?) {
    fun of(k: Class<*>) = ClassReference(k)
    fun simpleName(): String = c!!.simpleName
    companion object { @JvmField val factory = ClassReference(null) }
}
