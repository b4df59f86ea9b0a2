package unnamed;
/** A mutable reference; null stands for a lateinit property that is not set yet. */
public final class ValueRef {
    public Object value;
    public ValueRef(int kind) {}
}
