// Stand-in for kotlinx.serialization descriptors.
package unnamed;
public final class EnumKind extends SerialKind {
    public static final EnumKind INSTANCE = new EnumKind();
    private EnumKind() { super("ENUM"); }
}
