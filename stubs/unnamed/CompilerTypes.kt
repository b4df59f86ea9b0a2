// Stand-in for the Kotlin compiler's descriptors, types and type substitutor.
package unnamed

interface DeclarationDescriptor
interface TypeConstructor { fun getParameters(): List<TypeParameterDescriptor> }
interface TypeParameterDescriptor { fun getContainingDeclaration(): DeclarationDescriptor; fun getUpperBounds(): List<KotlinType>; fun getTypeConstructor(): TypeConstructor }
interface ClassifierDescriptor : DeclarationDescriptor { fun getTypeConstructor(): TypeConstructor }
interface FunctionDescriptor : DeclarationDescriptor { fun getTypeParameters(): List<TypeParameterDescriptor> }
/** A type: a constructor with arguments; a null argument is a star projection. */
class KotlinType(@JvmField val constructor: TypeConstructor, @JvmField val arguments: List<KotlinType?>)
enum class Variance { OUT_VARIANCE }
/** Built-ins: itself the constructor of the default bound (Any?). */
object KotlinBuiltIns : TypeConstructor { override fun getParameters() = emptyList<TypeParameterDescriptor>(); fun getDefaultBound() = KotlinType(this, emptyList()) }
object DescriptorUtils { @JvmStatic fun getBuiltIns(p: TypeParameterDescriptor) = KotlinBuiltIns }
/** Substitution sending each listed constructor to a star projection. */
class StarProjectionSubstitution(m: Int, @JvmField val constructors: List<TypeConstructor>)
class TypeSubstitutor(private val s: StarProjectionSubstitution) {
    /** Null when the type itself is substituted (a star has no type of its own here). */
    fun substitute(t: KotlinType, v: Variance): KotlinType? = if (t.constructor in s.constructors) null else KotlinType(t.constructor, t.arguments.map { it?.let { a -> substitute(a, v) } })
}
