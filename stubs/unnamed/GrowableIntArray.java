// Stand-in for the serialization runtime's IntArrayBuilder.
package unnamed;

import java.util.Arrays;

public final class GrowableIntArray extends ArrayBuilder {
    public int[] data = new int[0];
    @Override public void ensureCapacity(int required) {
        if (data.length < required) data = Arrays.copyOf(data, Math.max(required, data.length * 2));
    }
    @Override public Object build() { return Arrays.copyOf(data, size); }
}
