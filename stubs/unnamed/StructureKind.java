// Stand-in for kotlinx.serialization descriptors.
package unnamed;
public final class StructureKind {
    public static final SerialKind CLASS = new SerialKind("CLASS");
}
