// Stand-in for kotlinx.serialization descriptors.
package unnamed;
public final class EnumKind extends l65 {
    public static final EnumKind INSTANCE = new EnumKind();
    private EnumKind() { super("ENUM"); }
}
