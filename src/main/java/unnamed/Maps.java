/*
 * of gives an immutable one-entry map, and its put throws UnsupportedOperationException.
 */
package unnamed;
public final class Maps {
    public static java.util.Map of(Object key, Object value) { return java.util.Collections.singletonMap(key, value); }
}
