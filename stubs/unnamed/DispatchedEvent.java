// Stand-in for a React Native event.
package unnamed;

public class DispatchedEvent {
    private final String name;

    public DispatchedEvent(String name) { this.name = name; }

    public String getEventName() { return name; }
}
