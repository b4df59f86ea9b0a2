package unnamed;
/** Another name for the component kinds of EventComponent. */
public final class ComponentType {
    public static final EventComponent BUTTON = EventComponent.BUTTON;
}
