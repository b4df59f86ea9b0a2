// Stand-in for Kotlin's typeOf: non-null and nullable type tokens, handed to the stdlib's Reflection.
package unnamed;

import kotlin.jvm.internal.Reflection;

public final class TypeTokens {
    public static Object typeOf(Class<?> c) { return Reflection.typeOf(c); }
    public static Object nullableTypeOf(Class<?> c) { return Reflection.nullableTypeOf(c); }
}
