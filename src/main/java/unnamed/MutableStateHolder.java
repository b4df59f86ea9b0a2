package unnamed;
/** A writable state holder (MutableStateFlow-like). */
public final class MutableStateHolder implements StateHolder {
    private volatile Object value;
    public MutableStateHolder(Object value) { this.value = value; }
    @Override public Object getValue() { return value; }
    public void setValue(Object value) { this.value = value; }
}
