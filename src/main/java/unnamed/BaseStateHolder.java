package unnamed;

/** Holds a state source. */
public class BaseStateHolder {
    public final StateSource source;
    public BaseStateHolder(StateSource source) { this.source = source; }
}
