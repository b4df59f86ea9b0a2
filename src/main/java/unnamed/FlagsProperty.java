package unnamed;

public final class FlagsProperty extends ReceiverPropertyRef {
    public static final FlagsProperty INSTANCE = new FlagsProperty(g64.class, "flags", "getFlags$kotlin_metadata()I", 0);
    
    @Override
    public final Object get(final Object o) {
        return ((g64)o).a;
    }
    
    public FlagsProperty(final Class<?> klass, final String name, final String signature, final int n) {
        super(klass, name, signature, n);
    }
}
