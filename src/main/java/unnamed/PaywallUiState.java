package unnamed;
/** The state a paywall screen shows. */
public class PaywallUiState { }
