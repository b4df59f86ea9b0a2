package unnamed;

/** The inner message a TimedPayload carries: opaque bytes. */
public final class Payload {
    public final byte[] data;
    public Payload(byte[] data) { this.data = data; }
}
