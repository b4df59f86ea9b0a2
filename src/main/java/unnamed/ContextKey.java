/*
 * Key of one context element; lookups compare keys by reference, so two keys with the same name do
 * not match.
 */
package unnamed;

/** Key of one context element. */
public final class ContextKey {
    public static final ContextKey INTERCEPTOR = new ContextKey("Interceptor");
    public final String name;
    public ContextKey(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
