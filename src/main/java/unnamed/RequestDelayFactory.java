package unnamed;
public final class RequestDelayFactory {
    /** Requests from the background may wait; foreground ones go at once. */
    public static RequestDelay forBackground(boolean inBackground) { return inBackground ? RequestDelay.DEFAULT : RequestDelay.NONE; }
}
