package unnamed;

public final class ClassRefs {
    public static final ClassRefs INSTANCE = new ClassRefs();

    /** The Kotlin class reference (KClass) of a Java class. */
    public Object classRefOf(Class<?> c) { return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(c); }
}
