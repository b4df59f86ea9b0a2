// Stand-in for the serialization runtime's builder check before an append.
package unnamed;

import java.util.Objects;

public final class ArrayBuilders {
    /** Requires a builder and makes room for one more element. */
    public static void checkNotNull(Object builder) {
        ArrayBuilder b = (ArrayBuilder) Objects.requireNonNull(builder, "builder");
        b.ensureCapacity(b.size + 1);
    }
}
