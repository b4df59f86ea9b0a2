/*
 * Records that the paywall closed; close sets the flag, the reason and the source together.
 */
package unnamed;
public class PaywallHost {
    public boolean closed;
    public PaywallViewModel viewModel;
    public CloseReason closeReason;
    public CloseSource closeSource;
    public void close(CloseReason reason, CloseSource source) { closed = true; closeReason = reason; closeSource = source; }
}
