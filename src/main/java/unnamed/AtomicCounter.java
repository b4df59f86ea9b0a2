/*
 * An AtomicInteger that starts at a given value, with no behaviour added.
 */
package unnamed;
public class AtomicCounter extends java.util.concurrent.atomic.AtomicInteger {
    public AtomicCounter(int value) { super(value); }
}
