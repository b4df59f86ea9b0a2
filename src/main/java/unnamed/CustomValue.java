/*
 * A custom value that is passed, by its type, to one of three handlers.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
public class CustomValue {
    public final Object value;
    public CustomValue(Object value) { this.value = value; }
    public Object fold(Function1 onString, Function1 onNumber, Function1 onBoolean) {
        // Anything that is neither a String nor a Number, null included, goes to onBoolean.
        return (value instanceof String ? onString : value instanceof Number ? onNumber : onBoolean).invoke(value);
    }
}
