/*
 * A paywall controller that does nothing when acted on. Lifecycle, purchase, restore, navigation,
 * tracking and styling calls all return without effect, and purchase and awaitReady finish at once
 * instead of suspending. The only live data it exposes is what the constructor creates: a state
 * holder seeded with the given initial UI state, a loading flag that starts at false, and error
 * and pending values that start at null. It also exposes the CountedState passed in, which
 * stateSource returns. Nothing in this class writes to any of these after construction, so
 * observers see only the initial values.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;

public final class NullPaywallController extends PaywallController {
    /**
     * Seeded with initialState; getState exposes it only through a read-only wrapper.
     */
    public final MutableStateHolder stateFlow;
    public final CountedState delegate;
    public final MutableValueState booleanState;
    public final MutableValueState errorState;
    public final MutableValueState pendingState;

    public NullPaywallController(PaywallUiState initialState, CountedState delegate) {
        this.delegate = delegate;
        Boolean bool = Boolean.FALSE;
        this.booleanState = StateUtils.mutableState(bool);
        this.errorState = StateUtils.mutableState(null);
        StateUtils.mutableState(bool);
        this.pendingState = StateUtils.mutableState(null);
        this.stateFlow = StateHolders.mutableOf(initialState);
    }

    @Override // unnamed.PaywallController
    public final void attachActivity(Activity activity) {
    }

    @Override // unnamed.PaywallController
    public final void refresh() {
    }

    @Override // unnamed.PaywallController
    public final ObservableValue stateSource() {
        // Observation goes to the CountedState given at construction, not to stateFlow.
        return this.delegate;
    }

    @Override // unnamed.PaywallController
    public final void trackPlacement(String placementIdentifier, PlacementMetadata metadata) {
    }

    @Override // unnamed.PaywallController
    public final void close() {
    }

    @Override // unnamed.PaywallController
    public final String urlForContentLink(ContentLink contentLink) {
        // No content link resolves here; every call yields null.
        return null;
    }

    @Override // unnamed.PaywallController
    public final StateHolder getState() {
        // A new wrapper is built on each call, but all wrappers read the same stateFlow, so state
        // reads agree across them.
        return new ReadOnlyStateHolder(this.stateFlow);
    }

    @Override // unnamed.PaywallController
    public final MutableValueState loadingState() {
        // The same flag object is returned on each call; it starts at false and this class never
        // changes it.
        return this.booleanState;
    }

    @Override // unnamed.PaywallController
    public final ValueState errorState() {
        return this.errorState;
    }

    @Override // unnamed.PaywallController
    public final void applyPalette(ColorPalette palette, boolean z) {
    }

    @Override // unnamed.PaywallController
    public final void updatePaywallInfo(PaywallInfo paywallInfo) {
    }

    @Override // unnamed.PaywallController
    public final void onBackPressed() {
    }

    @Override // unnamed.PaywallController
    public final void restorePurchases() {
    }

    @Override // unnamed.PaywallController
    public final void closeWithResult(PaywallScreen screen, PaywallResult result) {
    }

    @Override // unnamed.PaywallController
    public final Object purchase(Activity activity, PackageOption packageOption, PurchaseOptions purchaseOptions, CoroutineCallback continuation) {
        // Returning Unit.INSTANCE directly, rather than the coroutine suspension marker, completes
        // the call at once without using the continuation.
        return Unit.INSTANCE;
    }

    @Override // unnamed.PaywallController
    public final void onShown() {
    }

    @Override // unnamed.PaywallController
    public final Object awaitReady(CoroutineCallback continuation) {
        // Readiness is reported at once; the continuation is never resumed separately.
        return Unit.INSTANCE;
    }

    @Override // unnamed.PaywallController
    public final void onClosed() {
    }

    @Override // unnamed.PaywallController
    public final void setPurchaseHandler(PurchaseHandler handler) {
    }

    @Override // unnamed.PaywallController
    public final void selectTab(int i) {
    }

    @Override // unnamed.PaywallController
    public final boolean isActionInProgress() {
        // Always false, since no action here ever runs.
        return false;
    }

    @Override // unnamed.PaywallController
    public final void openUrl(String url) {
    }

    @Override // unnamed.PaywallController
    public final MutableValueState pendingState() {
        return this.pendingState;
    }

    @Override // unnamed.PaywallController
    public final void onRestoreStarted() {
    }

    @Override // unnamed.PaywallController
    public final void clearError() {
    }
}
