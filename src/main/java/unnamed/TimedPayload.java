/*
 * Lite protobuf-style message holding a payload and a timestamp, each tracked by its own presence
 * bit. The static setters change an instance directly, and newBuilder builds from the shared
 * default instance. dynamicMethod answers the runtime's requests for new instances, builders,
 * schema info and the default.
 */
package unnamed;

public final class TimedPayload extends GeneratedMessageLite {
    private static final TimedPayload DEFAULT_INSTANCE;
    /**
     * Bit 0x1 marks the payload as set and 0x2 the timestamp; the setters only OR these in and
     * never clear them.
     */
    private int presenceBits;
    private Payload payload_;
    private long timestamp_;
    
    public static TimedPayloadBuilder newBuilder() {
        return (TimedPayloadBuilder)TimedPayload.DEFAULT_INSTANCE.createBuilder();
    }
    
    public static void setPayload(final TimedPayload message, final Payload payload) {
        message.payload_ = payload;
        message.presenceBits |= 0x1;
    }
    
    public static void setTimestamp(final TimedPayload message, final long value) {
        message.presenceBits |= 0x2;
        message.timestamp_ = value;
    }
    
    @Override
    public final Object dynamicMethod(final int method) {
        // Codes are shifted down by one, so code 1 returns the initialized flag 1 and code 6
        // returns the default instance.
        switch (method - 1) {
            default: {
                // Any unhandled code throws NullPointerException.
                throw null;
            }
            case 4: {
                return new TimedPayloadBuilder(TimedPayload.DEFAULT_INSTANCE);
            }
            case 3: {
                return new TimedPayload();
            }
            case 2: {
                final Object[] objects = { "", "", "" };
                final TimedPayload defaultInstance = TimedPayload.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 0: {
                return (byte)1;
            }
            case 5: {
                return TimedPayload.DEFAULT_INSTANCE;
            }
        }
    }
    
    static {
        // Registers the default instance at class load so the base class can find it by type.
        GeneratedMessageLite.registerDefaultInstance(TimedPayload.class, DEFAULT_INSTANCE = new TimedPayload());
    }
}
