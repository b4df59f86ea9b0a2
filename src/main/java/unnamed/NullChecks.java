package unnamed;
public final class NullChecks {
    public static boolean areEqual(Object a, Object b) { return java.util.Objects.equals(a, b); }
    public static void throwUninitializedProperty(String name) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name); }
}
