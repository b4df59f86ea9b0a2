package unnamed;
import android.app.Activity;
import kotlin.jvm.functions.Function2;
/** Starts the store's purchase flow with the attached event; the flow (billing) is given by the host. */
public class PurchaseLauncher {
    public final Function2 billingFlow;
    public Object event;
    public PurchaseLauncher(Function2 billingFlow) { this.billingFlow = billingFlow; }
    public void setEvent(Object event) { this.event = event; }
    public void launch(Activity activity) { billingFlow.invoke(activity, event); }
}
