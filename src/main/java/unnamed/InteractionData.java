package unnamed;
/** What was interacted with, and how. */
public final class InteractionData {
    public final String component, action;
    public InteractionData(String component, String action) { this.component = component; this.action = action; }
    @Override public String toString() { return component + ":" + action; }
}
