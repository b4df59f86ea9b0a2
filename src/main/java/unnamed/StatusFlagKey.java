package unnamed;

/** Device-identifier map key for a status flag. */
public final class StatusFlagKey {
    public static final StatusFlagKey INSTANCE = new StatusFlagKey();
    public final String key = "statusFlag";
}
