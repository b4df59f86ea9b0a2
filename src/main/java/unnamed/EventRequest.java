/*
 * Wraps the payload that EventMapper.toBody turns into a request body.
 */
package unnamed;
public class EventRequest {
    public final EventPayload payload;
    public EventRequest(EventPayload payload) { this.payload = payload; }
}
