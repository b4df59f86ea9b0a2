/*
 * throwUninitializedProperty always throws Kotlin's uninitialized-property exception for the given
 * name.
 */
package unnamed;
/** areEqual is Equality's. */
public final class NullChecks extends Equality {
    public static void throwUninitializedProperty(String name) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name); }
}
