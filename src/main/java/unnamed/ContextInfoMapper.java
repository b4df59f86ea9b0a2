package unnamed;
public final class ContextInfoMapper {
    /** Copies each PaywallContextInfo field from the attribute of the same name; a missing one stays null. */
    public static PaywallContextInfo toContextInfo(PaywallInfo info) {
        PaywallContextInfo context = new PaywallContextInfo();
        for (java.lang.reflect.Field f : PaywallContextInfo.class.getFields()) {
            try { f.set(context, info.attributes.get(f.getName())); } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
        }
        return context;
    }
}
