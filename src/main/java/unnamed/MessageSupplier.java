/*
 * A LogMessageBuilder with no error; any mode other than 1 gives the log-out text.
 */
package unnamed;

public class MessageSupplier extends LogMessageBuilder {
    public MessageSupplier(LogIntent intent, int mode) { super(mode, intent, null, false); }
}
