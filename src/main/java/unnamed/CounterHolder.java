/*
 * Holds an AtomicCounter, exposed only as a plain Object field.
 */
package unnamed;
public class CounterHolder {
    public final Object counter;
    public CounterHolder(AtomicCounter counter) { this.counter = counter; }
}
