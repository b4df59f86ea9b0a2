// Stand-in for kotlinx.serialization descriptors.
package unnamed;
import kotlin.jvm.functions.Function1;
public final class Descriptors {
    public static Object buildDescriptor(String name, l65 kind, og7[] typeParameters, Function1 builder) {
        return kind.equals(vz7.b) ? ComposeUtils.buildClassSerialDescriptor(name, typeParameters, builder)
                : ComposeUtils.buildSerialDescriptor(name, kind, typeParameters, builder);
    }
}
