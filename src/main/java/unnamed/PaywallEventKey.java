package unnamed;
/** Keys of the maps sent with paywall events. */
public enum PaywallEventKey {
    PACKAGE("package"), CUSTOMER_INFO("customerInfo"), STORE_TRANSACTION("storeTransaction"), ERROR("error"), REQUEST_ID("requestId");
    private final String key;
    PaywallEventKey(String key) { this.key = key; }
    public String key() { return key; }
}
