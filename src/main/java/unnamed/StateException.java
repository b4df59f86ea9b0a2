/*
 * Unchecked IllegalStateException subtype carrying a message and, optionally, a cause.
 */
package unnamed;

public final class StateException extends IllegalStateException {
    public StateException(final String s) {
        super(s);
    }
    
    public StateException(final String s, final Throwable t) {
        super(s, t);
    }
}
