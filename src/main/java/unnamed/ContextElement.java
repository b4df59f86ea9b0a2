package unnamed;

/** A context of one element, found under its key. */
public interface ContextElement extends ExecutionContext {
    ContextKey getKey();
    @Override default ContextElement get(ContextKey key) { return getKey() == key ? this : null; }
    @Override default ExecutionContext minusKey(ContextKey key) { return getKey() == key ? EmptyContext.INSTANCE : this; }
}
