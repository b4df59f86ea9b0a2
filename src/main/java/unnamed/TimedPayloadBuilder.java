package unnamed;

/** Builds a TimedPayload on a fresh instance made by the default instance (dynamicMethod(4)). */
public final class TimedPayloadBuilder {
    private final TimedPayload message;
    public TimedPayloadBuilder(TimedPayload defaultInstance) { message = (TimedPayload) defaultInstance.dynamicMethod(4); }
    public TimedPayloadBuilder setPayload(Payload payload) { TimedPayload.setPayload(message, payload); return this; }
    public TimedPayloadBuilder setTimestamp(long value) { TimedPayload.setTimestamp(message, value); return this; }
    public TimedPayload build() { return message; }
}
