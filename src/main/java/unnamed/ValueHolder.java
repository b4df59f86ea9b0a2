package unnamed;
/** One mutable slot, also used as the lock that guards it (Kotlin twin: o83, whose `b` is value). */
public class ValueHolder {
    public final int kind;
    public Object value;
    public ValueHolder(int kind) { this.kind = kind; }
}
