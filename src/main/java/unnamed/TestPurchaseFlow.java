package unnamed;
/** The Test Store's purchase flow (never production); updates go to the handler, when one is set. */
public class TestPurchaseFlow {
    public PurchaseUpdateHandler handler;
    public PurchaseUpdateHandler updateHandler() { return handler; }
}
