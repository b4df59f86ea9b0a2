package unnamed;
/** A screen of a paywall. */
public final class PaywallScreen { }
