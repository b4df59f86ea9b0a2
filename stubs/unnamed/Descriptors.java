// Stand-in for kotlinx.serialization descriptors.
package unnamed;
import kotlin.jvm.functions.Function1;
public final class Descriptors {
    public static Object buildDescriptor(String name, SerialKind kind, SerialDescriptor[] typeParameters, Function1 builder) {
        // kotlinx.serialization's buildSerialDescriptor throws for StructureKind.CLASS; this stub
        // redirects such calls to the class builder instead.
        return kind.equals(StructureKind.CLASS) ? ComposeUtils.buildClassSerialDescriptor(name, typeParameters, builder)
                : ComposeUtils.buildSerialDescriptor(name, kind, typeParameters, builder);
    }
}
