// Stand-in for a state flow that also counts its subscribers.
package unnamed;

public class CountedState extends MutableValueState {
    /** The subscriber counter (an AtomicCounter). */
    public final Object counter;
    public CountedState(Object value, Object counter) {
        super(value);
        this.counter = counter;
    }
}
