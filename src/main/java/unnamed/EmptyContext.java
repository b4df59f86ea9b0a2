/*
 * Empty execution context singleton: lookups find nothing, and removing any key returns this same
 * instance, so plus starts a new chain here.
 */
package unnamed;

/** The context with no elements. */
public final class EmptyContext implements ExecutionContext {
    public static final EmptyContext INSTANCE = new EmptyContext();
    private EmptyContext() {}
    @Override public ContextElement get(ContextKey key) { return null; }
    @Override public ExecutionContext minusKey(ContextKey key) { return this; }
    @Override public String toString() { return "EmptyContext"; }
}
