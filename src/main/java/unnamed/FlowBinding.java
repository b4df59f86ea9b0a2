package unnamed;
/** A screen's state (an ObservableValue) and the holder of its PaywallHost. */
public class FlowBinding {
    public final Object state, holder;
    public FlowBinding(Object state, Object holder) { this.state = state; this.holder = holder; }
}
