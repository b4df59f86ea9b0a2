/*
 * Singleton property reference that reads the flags field of a MetadataElement, passing its owner
 * class, name and JVM signature to the superclass.
 */
package unnamed;

public final class FlagsProperty extends ReceiverPropertyRef {
    public static final FlagsProperty INSTANCE = new FlagsProperty(MetadataElement.class, "flags", "getFlags$kotlin_metadata()I", 0);
    
    @Override
    public final Object get(final Object o) {
        // The cast is unchecked, so any other receiver type throws ClassCastException.
        return ((MetadataElement)o).flags;
    }
    
    public FlagsProperty(final Class<?> klass, final String name, final String signature, final int n) {
        super(klass, name, signature, n);
    }
}
