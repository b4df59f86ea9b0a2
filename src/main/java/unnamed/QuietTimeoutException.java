/*
 * A TimeoutException that records an empty stack trace, so creating one does not capture the call
 * stack.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class QuietTimeoutException extends TimeoutException {

    public QuietTimeoutException(String s) {
        super(s);
    }

    /**
     * Suppress stack trace for this exception
     */
    @Override
    public synchronized final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
