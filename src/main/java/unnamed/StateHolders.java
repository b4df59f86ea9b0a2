/*
 * Returns a new MutableStateHolder seeded with the given value on each call.
 */
package unnamed;
/** State holder factory. */
public final class StateHolders {
    public static MutableStateHolder mutableOf(Object value) { return new MutableStateHolder(value); }
}
