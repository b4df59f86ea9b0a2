// Stand-in for the Kotlin compiler's descriptors, types and type substitutor.
package unnamed

interface DeclarationDescriptor
interface TypeConstructor { fun getParameters(): List<TypeParameterDescriptor> }
interface TypeParameterDescriptor { fun h_3(): DeclarationDescriptor; fun getUpperBounds(): List<KotlinType>; fun m(): TypeConstructor }
interface ClassifierDescriptor : DeclarationDescriptor { fun m(): TypeConstructor }
interface FunctionDescriptor : DeclarationDescriptor { fun getTypeParameters(): List<TypeParameterDescriptor> }
/** A type: constructor [c] with arguments [a]; a null argument is a star projection. */
class KotlinType(@JvmField val c: TypeConstructor, @JvmField val a: List<KotlinType?>)
enum class Variance { OUT_VARIANCE }
/** Built-ins: itself the constructor of the default bound (Any?). */
object KotlinBuiltIns : TypeConstructor { override fun getParameters() = emptyList<TypeParameterDescriptor>(); fun o() = KotlinType(this, emptyList()) }
object DescriptorUtils { @JvmStatic fun getBuiltIns(p: TypeParameterDescriptor) = KotlinBuiltIns }
/** Substitution sending each listed constructor to a star projection. */
class StarProjectionSubstitution(m: Int, @JvmField val l: List<TypeConstructor>)
class TypeSubstitutor(private val s: StarProjectionSubstitution) {
    /** Null when the type itself is substituted (a star has no type of its own here). */
    fun h(t: KotlinType, v: Variance): KotlinType? = if (t.c in s.l) null else KotlinType(t.c, t.a.map { it?.let { a -> h(a, v) } })
}
