// Stand-in for the serialization runtime's primitive-array builder base.
package unnamed;

public abstract class ArrayBuilder {
    public int size;
    public abstract void ensureCapacity(int required);
    /** The built array, trimmed to size. */
    public abstract Object build();
}
