// Stand-in for Expo's wrapper of an error that carries no code.
package expo.modules.kotlin.exception;
public class UnexpectedException extends CodedException {
    public UnexpectedException(Throwable cause) { super("ERR_UNEXPECTED", String.valueOf(cause), cause); }
}
