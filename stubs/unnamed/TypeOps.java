// Stand-in for the Kotlin compiler type system: type queries and transforms over the SimpleTypeNode/FlexibleTypeNode model.
package unnamed;

import java.util.*;

public final class TypeOps {
    public static FlexibleTypeNode asFlexibleType(TypeHandle t) { return t instanceof FlexibleTypeNode ? (FlexibleTypeNode) t : null; }
    public static SimpleTypeNode asSimpleType(TypeHandle t) { return t instanceof SimpleTypeNode ? (SimpleTypeNode) t : null; }
    public static CapturedTypeHandle asCapturedType(TypeSystemOperations ctx, RigidTypeHandle t) { return t instanceof CapturedTypeHandle ? (CapturedTypeHandle) t : null; }
    public static SimpleTypeNode lowerBoundOf(FlexibleTypeNode f) { return f.lowerBound; }
    public static SimpleTypeNode upperBoundOf(FlexibleTypeNode f) { return f.upperBound; }
    /** Equal bounds collapse to the lower bound. */
    public static ResolvedType flexibleOf(SimpleTypeNode lower, SimpleTypeNode upper) { return lower.equals(upper) ? lower : new FlexibleTypeNode(lower, upper); }
    public static ResolvedType simplify(TypeHandle t) { FlexibleTypeNode f = asFlexibleType(t); return f != null ? flexibleOf(f.lowerBound, f.upperBound) : (ResolvedType) t; }
    /** A captured type approximates to its projected type. */
    public static TypeHandle approximate(TypeSystemOperations ctx, TypeHandle t) { return t instanceof LegacyCapturedType ? projectionOf((CapturedConstructorHandle) ((SimpleTypeNode) t).constructor).type : t; }
    public static boolean areEqual(SimpleTypeHandle a, SimpleTypeHandle b) { return a.equals(b); }
    private static SimpleTypeNode simple(TypeHandle t) { return ConversionUtils.upperBoundOf((ResolvedType) t); }
    public static ArgumentHandle argumentAt(TypeHandle t, int i) { return simple(t).arguments.get(i); }
    public static int argumentCount(TypeHandle t) { return simple(t).arguments.size(); }
    public static ArgumentListHandle argumentListOf(SimpleTypeHandle s) { return s; }
    public static ConstructorNode constructorOf(SimpleTypeHandle s) { return ((SimpleTypeNode) s).constructor; }
    public static boolean hasNullability(SimpleTypeHandle s) { return ((SimpleTypeNode) s).nullable; }
    /** true gives the nullable type, false the not-null one. */
    public static SimpleTypeNode withNullability(SimpleTypeHandle s, boolean nullable) {
        SimpleTypeNode n = (SimpleTypeNode) s;
        if (n.nullable == nullable && !(n instanceof NotNullWrapper)) return n;
        ParameterHandle p = n.constructor.typeParameter;
        return p != null ? new TypeVariableNode(p, nullable) : new SimpleTypeNode(n.constructor, nullable, n.arguments.toArray(new ArgumentHandle[0]));
    }
    /** A type parameter use gives its bound; other types give themselves. */
    public static SimpleTypeNode classUpperOf(SimpleTypeHandle s) { ParameterHandle p = constructorOf(s).typeParameter; return p != null ? simple(p.upperBound) : (SimpleTypeNode) s; }
    public static NotNullWrapper notNullWrapperOf(SimpleTypeHandle s) { return s instanceof NotNullWrapper ? (NotNullWrapper) s : null; }
    /**
     * Any constructor whose simple name is Unit counts, in any package. The compiler checks for
     * kotlin.Unit by its fully qualified name.
     */
    public static boolean isUnit(SimpleTypeHandle s) { return "Unit".equals(constructorOf(s).name); }
    public static void markAnnotated(SimpleTypeHandle s) { ((SimpleTypeNode) s).annotated = true; }
    public static void markRecursive(SimpleTypeHandle s) { ((SimpleTypeNode) s).recursive = true; }
    public static TypeScope scopeOf(TypeSystemOperations ctx, SimpleTypeHandle s) { return new TypeScope(constructorOf(s)); }
    public static DeclaredScope declaredScope(TypeHandle t) { return new DeclaredScope(simple(t).constructor); }
    public static boolean isAliasLike(TypeHandle t) { return simple(t).constructor.alias; }
    /** Every supertype reachable from the type constructor, nearest first. */
    public static Collection relatedTypes(TypeSystemOperations ctx, SimpleTypeHandle s) {
        Set<ResolvedType> out = new LinkedHashSet<>();
        ArrayDeque<ConstructorNode> todo = new ArrayDeque<>(List.of(constructorOf(s)));
        while (!todo.isEmpty()) for (ResolvedType t : todo.pop().supertypes) if (out.add(t)) todo.add(simple(t).constructor);
        return out;
    }
    public static ResolvedType intersect(TypeSystemOperations ctx, RigidTypeHandle a, RigidTypeHandle b) { return IntersectionBuilder.INSTANCE.intersect(List.of(a, b)); }
    private static ConstructorNode c(ConstructorHandle h) { return (ConstructorNode) h; }
    public static Collection supertypesOf(ConstructorHandle h) { return c(h).supertypes; }
    public static int parameterCount(ConstructorHandle h) { return c(h).parameters.size(); }
    public static ParameterHandle parameterAt(ConstructorHandle h, int i) { return c(h).parameters.get(i); }
    /**
     * As at isUnit, a class named Any, or Nothing on the next line, matches in any package here.
     * The compiler identifies kotlin.Any and kotlin.Nothing by fully qualified name.
     */
    public static boolean isAny(ConstructorHandle h) { return "Any".equals(c(h).name); }
    public static boolean isNothing(ConstructorHandle h) { return "Nothing".equals(c(h).name); }
    public static boolean isInlineClass(ConstructorHandle h) { return c(h).underlying != null; }
    public static boolean isIntersection(ConstructorHandle h) { return c(h).intersection; }
    /** Denotable: neither an intersection nor a captured constructor. */
    public static boolean checkFlag(ConstructorHandle h) { return !c(h).intersection && !(h instanceof CapturedConstructorNode); }
    /** A denotable class constructor (not a type parameter, not an error). */
    public static boolean isCompatible(ConstructorHandle h) { return checkFlag(h) && c(h).typeParameter == null && !c(h).error; }
    /** Some supertype (a parameter bound included) admits null. */
    public static boolean isMarkedNullable(ConstructorHandle h) { for (ResolvedType t : c(h).supertypes) if (simple(t).nullable) return true; return false; }
    public static boolean isSubtype(ConstructorHandle a, ConstructorHandle b) { if (a == b) return true; for (ResolvedType t : c(a).supertypes) if (isSubtype(simple(t).constructor, b)) return true; return false; }
    public static boolean isSameClass(ParameterHandle p, ConstructorHandle h) { return p.constructor == h; }
    public static boolean isStarProjection(ArgumentHandle a) { return a.star; }
    public static VarianceKind varianceOf(ArgumentHandle a) { return VarianceMapper.toKind(a.variance); }
    public static ResolvedType typeOf(TypeSystemOperations ctx, ArgumentHandle a) { return a.type; }
    public static CapturedConstructorNode descriptionOf(CapturedTypeHandle t) { return (CapturedConstructorNode) constructorOf(t); }
    public static ArgumentHandle projectionOf(CapturedConstructorHandle h) { return ((CapturedConstructorNode) h).projection; }
    public static CaptureStatus captureModeOf(CapturedTypeHandle t) { return ((LegacyCapturedType) t).status; }
    /** The lower type of an in-projection; other projections have none. */
    public static ResolvedType lowerTypeOf(CapturedTypeHandle t) { ArgumentHandle a = descriptionOf(t).projection; return !a.star && a.variance == VarianceValue.IN_VARIANCE ? a.type : null; }
    /** The projected type is a suspend function type. */
    public static boolean isSuspend(CapturedTypeHandle t) { ResolvedType p = descriptionOf(t).projection.type; return p != null && simple(p).constructor.name.startsWith("SuspendFunction"); }
}
