package unnamed;
/** One mutable slot, also used as the lock that guards it. */
public class ValueHolder {
    public Object value;
    public ValueHolder(int kind) {}
}
