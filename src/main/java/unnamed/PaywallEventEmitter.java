package unnamed;
import java.util.Arrays;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
/** The JS-side emitter: sendEvent(event, payload) posts to JS; hasPurchaseHandler tells if JS handles purchases itself. */
public class PaywallEventEmitter extends PurchaseCallbackBridge {
    public final Function2<PaywallEvent, Object, ?> sendEvent;
    public final Function0<Boolean> hasPurchaseHandler;
    public PaywallEventEmitter(Function2<PaywallEvent, Object, ?> sendEvent, Function0<Boolean> hasPurchaseHandler) {
        this.sendEvent = sendEvent; this.hasPurchaseHandler = hasPurchaseHandler;
    }
    /** A tracked component interaction goes out as an interaction with its values. */
    @Override public void track(ComponentEvent event) { sendEvent.invoke(PaywallEvent.ON_INTERACTION, Arrays.asList(event.values)); }
}
