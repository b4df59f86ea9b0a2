/*
 * Holds a thunk whose invocation supplies the source's value.
 */
package unnamed;
public class LazyMapSource {
    public final Thunk supplier;
    public LazyMapSource(Thunk supplier) { this.supplier = supplier; }
}
