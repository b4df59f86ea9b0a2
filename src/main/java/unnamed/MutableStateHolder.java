package unnamed;
/** A state holder (MutableStateFlow-like) that keeps the value it was made with; nothing writes it. */
public final class MutableStateHolder implements StateHolder {
    private final Object value;
    public MutableStateHolder(Object value) { this.value = value; }
    @Override public Object getValue() { return value; }
}
