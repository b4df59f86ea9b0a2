/*
 * Wraps an error object, of any type, as an event value.
 */
package unnamed;
public class ErrorEvent {
    public final Object error;
    public ErrorEvent(Object error) { this.error = error; }
}
