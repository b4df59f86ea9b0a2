package unnamed;
/** One mutable slot, also used as the lock that guards it (Kotlin twin: o83, whose `b` is value). */
public class ValueHolder {
    public Object value;
    public ValueHolder(int kind) {}
}
