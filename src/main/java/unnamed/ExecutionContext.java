// The project's coroutine context: keyed elements joined in a chain.
package unnamed;

public interface ExecutionContext {
    ContextElement get(ContextKey key);
    ExecutionContext minusKey(ContextKey key);
    /** This context with element added, replacing an element of the same key (the kind-8 combiner). */
    default ExecutionContext plus(ContextElement element) { return (ExecutionContext) new MultiActionFunction(8).invoke(this, element); }
}
