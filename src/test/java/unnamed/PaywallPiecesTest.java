/*
 * Plain JUnit tests for small paywall pieces. The emitter helper builds a PaywallEventEmitter
 * whose sink appends "event=payload" strings to sent, and whose second lambda reports whether a
 * purchase handler exists. The answers list collects the booleans that purchase-initiated
 * callbacks receive. The tests cover three things: the fixed answers of a controller stub, the
 * event names and map layouts of the purchase callback bridge, and how a pending purchase decision
 * is handed over.
 */
package unnamed;

import static org.junit.Assert.*;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.*;
import org.junit.Test;

public class PaywallPiecesTest {
    private final List<Object> sent = new ArrayList<>();
    private final List<Boolean> answers = new ArrayList<>();
    private final StorePackage pkg = new StorePackage("$rc_monthly", "MONTHLY", "default", "pro_monthly");

    /**
     * The boolean is captured by the second lambda, so each emitter gives the same handler answer
     * for its whole life.
     */
    private PaywallEventEmitter emitter(boolean handler) {
        return new PaywallEventEmitter((e, m) -> sent.add(e + "=" + m), () -> handler);
    }

    @Test public void j10_nullPaywallController() {
        PaywallUiState initial = new PaywallUiState();
        CountedState source = new CountedState(initial, null);
        NullPaywallController c = new NullPaywallController(initial, source);
        // The stub accepts all-null arguments, and both of these suspend-style calls return Unit.
        assertEquals(Unit.INSTANCE, c.purchase(null, null, null, null));
        assertEquals(Unit.INSTANCE, c.awaitReady(null));
        assertSame(initial, c.getState().getValue()); assertSame(source, c.stateSource());
        assertNull(c.urlForContentLink(null)); assertFalse(c.isActionInProgress());
        assertEquals(false, c.loadingState().getValue()); assertNull(c.errorState().getValue());
    }

    @Test public void j11_purchaseCallbackBridge() {
        PaywallEventEmitter e = emitter(false);
        CustomerRecord customer = new CustomerRecord("u1", Arrays.asList("pro"), Arrays.asList("pro_monthly"));
        PurchaseFailure failure = new PurchaseFailure(FailureCode.LogOutWithAnonymousUserError, "bad");
        e.onInteraction(new InteractionEvent(new InteractionData("button", "tap")));
        e.onPurchaseStarted(pkg);
        e.onRestoreCompleted(customer);
        e.onPurchaseCompleted(customer, new PurchaseTransaction(Arrays.asList("pro_monthly"), null));
        e.onPurchaseError(failure);
        e.onRestoreError(failure);
        // The expected strings are Map.toString renderings of the bridge's payloads, so the key
        // order written here must match the order in which those maps iterate.
        String p = "{identifier=$rc_monthly, packageType=MONTHLY, offeringIdentifier=default, productIdentifier=pro_monthly}";
        String c = "{originalAppUserId=u1, activeEntitlements=[pro], activeSubscriptions=[pro_monthly]}";
        String f = "{error={code=LogOutWithAnonymousUserError, message=bad}}";
        assertEquals(Arrays.asList("ON_INTERACTION=button:tap", "ON_PURCHASE_STARTED={package=" + p + "}", "ON_RESTORE_COMPLETED={customerInfo=" + c + "}",
                "ON_PURCHASE_COMPLETED={customerInfo=" + c + ", storeTransaction={productIdentifiers=[pro_monthly], presentedOfferingIdentifier=null}}",
                "ON_PURCHASE_ERROR=" + f, "ON_RESTORE_ERROR=" + f), sent);
    }

    /**
     * Without a handler, the callback is answered true at once and no event is sent. With a
     * handler, an ON_PURCHASE_PACKAGE_INITIATED event carries a requestId, and the answer waits
     * until the callback stored under that id in pendingCallbacks is invoked.
     */
    @Test public void j11_purchaseInitiatedWaitsForAHandler() {
        sent.clear();
        emitter(false).onPurchaseInitiated(pkg, answers::add);
        assertEquals(Arrays.asList(true), answers); assertTrue(sent.isEmpty());
        emitter(true).onPurchaseInitiated(pkg, answers::add);
        assertEquals(1, answers.size()); assertEquals(1, sent.size());
        // The regex keeps only the text after requestId= up to the closing brace at the end; for
        // example "...requestId=abc}" gives "abc".
        String id = ((String) sent.get(0)).replaceAll(".*requestId=([^}]*)}$", "$1");
        assertTrue(((String) sent.get(0)).startsWith("ON_PURCHASE_PACKAGE_INITIATED={package={identifier=$rc_monthly"));
        ((Function1) PurchaseCallbackBridge.pendingCallbacks.remove(id)).invoke(false);
        // The removed callback's false is appended after the true from the handler-less emitter.
        assertEquals(Arrays.asList(true, false), answers);
    }

    @Test public void j13_smallValueTypes() {
        // The order of the DismissResult values is asserted, so reordering the constants fails
        // this test.
        assertEquals("[Dismissed, ActionPerformed]", Arrays.toString(DismissResult.values()));
        // An anonymous Callbacks with no overrides compiles, and its onStart and onReset run, so
        // both must have bodies of their own.
        Callbacks callbacks = new Callbacks() { };
        callbacks.onStart(); callbacks.onReset();
    }
}
