/*
 * A linked context in which each pair puts one element over the rest, so get searches outward from
 * the newest element and minusKey rebuilds only the part that changes.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** A context of element (looked up first) on top of the rest, left. */
public final class ContextPair implements ExecutionContext {
    public final ContextElement element;
    public final ExecutionContext left;
    public ContextPair(ContextElement element, ExecutionContext left) { this.element = element; this.left = left; }
    @Override public ContextElement get(ContextKey key) { return element.getKey() == key ? element : left.get(key); }
    @Override public ExecutionContext minusKey(ContextKey key) {
        if (element.getKey() == key) return left;
        ExecutionContext rest = left.minusKey(key);
        // Reuses this pair when nothing was removed, and gives back the bare element when
        // everything below it was removed.
        return rest == left ? this : rest == EmptyContext.INSTANCE ? element : new ContextPair(element, rest);
    }
    /** Folds from the innermost element out to element. */
    public Object fold(Object initial, Function2 op) {
        // At the innermost level left is not a pair, so op gets it as a plain element.
        Object acc = left instanceof ContextPair ? ((ContextPair) left).fold(initial, op) : op.invoke(initial, left);
        return op.invoke(acc, element);
    }
    @Override public String toString() { return "[" + fold("", new MultiActionFunction(1)) + "]"; }
}
