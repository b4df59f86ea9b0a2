package unnamed;
/** A read-only view on a MutableStateHolder. */
public final class ReadOnlyStateHolder implements StateHolder {
    private final MutableStateHolder source;
    public ReadOnlyStateHolder(MutableStateHolder source) { this.source = source; }
    @Override public Object getValue() { return source.getValue(); }
}
