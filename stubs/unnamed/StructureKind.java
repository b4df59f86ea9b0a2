// Stand-in for kotlinx.serialization descriptors.
package unnamed;
public final class StructureKind {
    public static final l65 CLASS = vz7.b;
}
