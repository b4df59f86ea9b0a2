/*
 * Holds a list of events as one value.
 */
package unnamed;
public class EventsBatch {
    public final java.util.List events;
    public EventsBatch(java.util.List events) { this.events = events; }
}
