/*
 * Holds an identifier object together with a creation date.
 */
package unnamed;
public class EventCreationData {
    public final Object id;
    public final java.util.Date date;
    public EventCreationData(Object id, java.util.Date date) { this.id = id; this.date = date; }
}
