package unnamed;

/** The element that dispatches work; a context keeps it outermost. */
public interface ContextInterceptor extends ContextElement {
    @Override default ContextKey getKey() { return ContextKey.INTERCEPTOR; }
}
