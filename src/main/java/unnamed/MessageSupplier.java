package unnamed;

public class MessageSupplier extends LogMessageBuilder {
    private final int kind;
    public MessageSupplier(LogIntent intent, int kind) { super(kind, intent, null, false); this.kind = kind; }
    /** Kind 29 is the anonymous log-out refusal; other kinds are built by LogMessageBuilder. */
    @Override public Object invoke() { return kind == 29 ? "Called logOut but the current user is anonymous." : super.invoke(); }
}
