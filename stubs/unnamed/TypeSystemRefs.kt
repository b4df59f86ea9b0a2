// Stand-in for the Kotlin compiler type system under PurchaseHybridUtils.kt's names: aliases onto the TypeOps model.
package unnamed

typealias TypeRef = ResolvedType
typealias SimpleTypeRef = SimpleTypeNode
typealias FlexibleTypeRef = FlexibleTypeNode
typealias UnderlyingTypeRef = ResolvedType
typealias TypeConstructorRef = ConstructorNode

/** The type-system context is MultiModeHandler (any mode). */
object TypeSystemAccess { @JvmField val instance = MultiModeHandler.variantOne }

fun MultiModeHandler.typeConstructor(t: TypeRef): TypeConstructorRef = toSimpleFlexible(t)

fun MultiModeHandler.makeNullable(t: TypeRef): TypeRef =
    if (t is FlexibleTypeNode) TypeOps.flexibleOf(TypeOps.withNullability(t.lowerBound, true), TypeOps.withNullability(t.upperBound, true))
    else TypeOps.withNullability(t as SimpleTypeNode, true)

object InlineClassSupport {
    /** The wrapped type, with the inline class's own type parameter replaced by the type argument. */
    fun underlyingType(t: SimpleTypeRef): UnderlyingTypeRef? {
        val u = t.constructor.underlying ?: return null
        val i = t.constructor.parameters.indexOf(TypeOps.asSimpleType(u)?.constructor?.typeParameter)
        return if (i < 0) u else t.arguments[i].type
    }
}

fun SharedSupport.typeParameterOf(c: TypeConstructorRef): ParameterHandle? = c.typeParameter
fun SharedSupport.isInlineClass(c: TypeConstructorRef) = TypeOps.isInlineClass(c)
/** A flexible type is marked nullable when its lower bound is. */
fun SharedSupport.isMarkedNullable(t: TypeRef) = TypeSystemAccess.instance.toLowerBound(t).nullable
/** Marked nullable, a flexible type with a nullable upper bound, or a type parameter with a nullable bound. */
fun SharedSupport.isNullableType(t: TypeRef): Boolean = when (t) {
    is FlexibleTypeNode -> isNullableType(t.upperBound)
    is SimpleTypeNode -> t.nullable || t.constructor.typeParameter?.let { isNullableType(it.upperBound) } == true
    else -> false
}
fun SharedSupport.isNullable(t: TypeRef) = isNullableType(t)
fun OpsSupport.representativeUpperBound(p: ParameterHandle): TypeRef = p.upperBound
