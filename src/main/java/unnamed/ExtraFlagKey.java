package unnamed;

/** Device-identifier map key for an extra flag. */
public final class ExtraFlagKey {
    public static final ExtraFlagKey INSTANCE = new ExtraFlagKey();
    public final String key = "extraFlag";
}
