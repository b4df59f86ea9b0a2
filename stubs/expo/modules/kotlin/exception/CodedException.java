// Stand-in for Expo's coded exception: an error with a code JS can read.
package expo.modules.kotlin.exception;
public class CodedException extends Exception {
    public final String code;
    public CodedException(String code, String message, Throwable cause) { super(message, cause); this.code = code; }
    public String getCode() { return code; }
}
