package unnamed;

/** Device-identifier map key for the device advertising id. */
public final class AdvertisingIdKey {
    public static final AdvertisingIdKey INSTANCE = new AdvertisingIdKey();
    public final String key = "advertisingId";
}
