package unnamed;
public final class Globals {
    /** Throws ClassCastException unless the object is a function of that arity. */
    public static void checkArity(int arity, Object function) { kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity); }
}
