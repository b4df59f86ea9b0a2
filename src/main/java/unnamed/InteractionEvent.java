package unnamed;
/** A user interaction on a paywall. */
public final class InteractionEvent {
    public final InteractionData data;
    public InteractionEvent(InteractionData data) { this.data = data; }
}
