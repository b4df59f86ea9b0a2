/*
 * Packs many small callbacks into one Thunk. The tag picks a branch of invoke, and the three
 * argument fields carry the values that branch needs, each cast to that branch's own types.
 * Callers build a task with the four-argument constructor and later call invoke, which runs the
 * branch and returns its result, often Unit. Some branches create further tagged tasks, for
 * example tag 18 handing a fresh tag-18 task to the next queued handler. All fields are final and
 * no other state is held, so a task always runs the same branch on the same arguments.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.revenuecat.purchases.react.ui.BasePaywallViewManager;
import com.revenuecat.purchases.react.ui.CustomerCenterViewManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class DispatchTask implements Thunk {
	/**
	 * Selects the branch of invoke. Values 0 to 26 have their own case, and any other value runs
	 * the default branch, which builds the JSON state map.
	 */
	public final int tag;
	/**
	 * The meaning and type of the three arguments differ per tag. Each branch casts them to what
	 * it needs, so an argument of the wrong type surfaces as a ClassCastException from invoke.
	 */
	public final Object firstArg;
	public final Object secondArg;
	public final Object thirdArg;

	// Builds the tag-8 task; the marker argument is not kept.
	public DispatchTask(ComposeSession session, ChangeHandler handler, TraceState trace, ScopeMarker marker) {
		this.tag = 8;
		this.firstArg = session;
		this.secondArg = handler;
		this.thirdArg = trace;
	}

	@Override
	public final Object invoke() {
		// Every branch runs inside this try, so any Throwable, checked or not, leaves through the
		// catch at the end unchanged.
		try {
			switch (this.tag) {
				case 0: {
					ReleaseHandle receiver = (ReleaseHandle) this.firstArg;
					CounterHolder bounds = (CounterHolder) this.secondArg;
					SlotKey guidePoint = (SlotKey) this.thirdArg;

					// The handle is released before the counter is touched, so the decrement below
					// happens only after release has returned.
					receiver.release();
					AtomicInteger sync = (AtomicCounter) bounds.counter;
					int guideLimit = guidePoint.slot;
					int observed;
					// Decrements only while bits 27-30 of the counter match the slot.
					do {
						// Retries until compareAndSet wins. A non-matching slot writes back the
						// same value, which still ends the loop. Example: observed 0x18000005
						// gives (>>>27 & 15) = 3, so slot 3 stores 0x18000004, while slot 2 leaves
						// the value unchanged.
						observed = sync.get();
					} while (!sync.compareAndSet(observed, (observed >>> 27 & 15) == guideLimit ? observed - 1 : observed));

					return Unit.INSTANCE;
				}
				case 1: {
					View paywallView = (View) this.firstArg;
					BasePaywallViewManager paywallViewManager = (BasePaywallViewManager) this.secondArg;
					ViewOptions view = (ViewOptions) this.thirdArg;

					return BasePaywallViewManager.c(paywallView, paywallViewManager, view);
				}
				case 2: {
					ViewRequesterNode receiver = (ViewRequesterNode) this.firstArg;
					LayoutCoords coordinates = (LayoutCoords) this.secondArg;
					BoundsProvider child = (BoundsProvider) this.thirdArg;
					// Resolves the child's bounds for this requester. A null result means there is
					// nothing to bring into view, and the branch returns null.
					BoundsRect resolvedBounds = ViewRequesterNode.resolveBounds(receiver, coordinates, child);
					if (resolvedBounds != null) {
						ScrollContentNode modifierNode = receiver.contentNode;
						// A viewport size equal to -1 is taken as not yet placed and is reported
						// through Errors.illegalState before the scroll delta is computed.
						if (PackedSizes.equal(modifierNode.viewportSize, -1L)) {
							Errors.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
						}
						// Derives a packed scroll delta from the resolved bounds and the container
						// size.
						long key = modifierNode.computeScrollDelta(resolvedBounds, modifierNode.containerSize(), 0L);
						// The XOR flips the top bit of both 32-bit halves of the packed delta
						// before the bounds are translated by it.
						return resolvedBounds.translate(key ^ 0x8000000080000000L);
					} else {
						return null;
					}
				}
				case 3: {
					PaywallPresenter receiver = (PaywallPresenter) this.firstArg;
					String componentName = (String) this.secondArg;
					OfferingsResult result = (OfferingsResult) this.thirdArg;
					ValueHolder sessionStore = receiver.presenterStore;
					sessionStore.getClass();
					OfferingInfo entitlements;
					// The store is read under its own lock, and the restorer runs while the lock
					// is held, so the key check and the restore see the same stored session.
					synchronized (sessionStore) {
						SessionEntry session = (SessionEntry) sessionStore.value;
						SessionEntry matchingSession;
						// Only a stored session whose key equals componentName is used. A null
						// session or a different key yields no restored offering.
						if (session != null && ((String) session.key).equals(componentName)) {
							matchingSession = session;
						} else {
							matchingSession = null;
						}

						if (matchingSession != null) {
							LifecycleState lifecycle = (LifecycleState) matchingSession.lifecycle;
							if (lifecycle != null) {
								Restorer restorer = lifecycle.restorer;
								OfferingInfo backup = restorer != null ? (OfferingInfo) restorer.invoke() : null;
								entitlements = backup;
							} else {
								entitlements = null;
							}
						} else {
							entitlements = null;
						}
					}
					// Gives an empty list when nothing was restored and a one-element list
					// otherwise. That list is then matched against the result's entitlements.
					List wrapped = ListUtils.listOfNotNull(entitlements);
					return PurchaseHybridUtils.collectEntitledProducts(OfferingInfo.packagesOf(wrapped), result.payload.entitlements);
				}
				case 4: {
					PaywallPresenter receiver = (PaywallPresenter) this.firstArg;
					TreeNode tree = (TreeNode) this.secondArg;
					DeferredCall lazyTree = (DeferredCall) this.thirdArg;
					PresentationQueue queue = receiver.presentationQueue;
					TreeNode deferredTree;
					// When tree is present, the lazy tree is wrapped without being invoked. It is
					// evaluated right away only when tree is null.
					if (tree != null) {
						deferredTree = new CombinedNode(tree, lazyTree);
					} else {
						deferredTree = (TreeNode) lazyTree.invoke();
					}
					// These getClass calls only force a NullPointerException when queue or the
					// resulting tree is null.
					queue.getClass();
					deferredTree.getClass();
					return new CombinedNode(queue, deferredTree);
				}
				case 5: {
					ScrollContentNode reqreceiver = (ScrollContentNode) this.firstArg;
					OffsetHolder receiver = (OffsetHolder) this.secondArg;
					ScrollTarget bounds = (ScrollTarget) this.thirdArg;

					QueueHolder queueHolder = reqreceiver.requestQueue;
					// Resumes pending requests from the end of the vector. A request is removed
					// and resumed when its bounds are null or already visible. The loop stops at
					// the first request whose non-null bounds are not visible, or when the vector
					// is empty.
					while (true) {
						ObjectVector requests = (ObjectVector) queueHolder.requests;
						int nextIndex = requests.size;
						if (nextIndex == 0) {
							break;
						}

						int checkIndex;
						if (nextIndex == 0) {
							VectorErrors.noSuchElement("MutableVector is empty.");
							return null;
						}

						checkIndex = nextIndex - 1;
						ViewRequest willRequest = (ViewRequest) requests.content[checkIndex];
						BoundsRect candidateBounds = (BoundsRect) willRequest.boundsSource.invoke();
						if (candidateBounds == null ? false
								: !ScrollContentNode.isVisible(reqreceiver, candidateBounds, 0L, 0L, 3)) {
							break;
						}

						// The vector is read again before removal, and its last element, the one
						// just checked, is removed.
						ObjectVector requestsRef = (ObjectVector) queueHolder.requests;
						int resumeIndex = requestsRef.size - 1;
						ViewRequest requestToResume = (ViewRequest) requestsRef.removeAt(resumeIndex);
						requestToResume.continuation.resumeWith(Unit.INSTANCE);
					}

					// Focus tracking is switched off once the focused bounds are visible. Null
					// bounds leave it on.
					if (reqreceiver.trackingFocus) {
						BoundsRect candidateBounds = (BoundsRect) reqreceiver.focusedBounds.invoke();
						if (candidateBounds != null) {
							boolean bound = ScrollContentNode.isVisible(reqreceiver, candidateBounds, 0L, 0L, 3);
							if (bound) {
								reqreceiver.trackingFocus = false;
							}
						}
					}

					// The offset is written into the holder as a side effect; the branch itself
					// returns Unit.
					long offset = ScrollContentNode.computeOffset(reqreceiver, bounds, 0L);
					receiver.offset = offset;
					Unit result = Unit.INSTANCE;
					return result;
				}
				case 6: {
					CustomerCenterViewManager receiver = (CustomerCenterViewManager) this.firstArg;
					ViewOptions fragment = (ViewOptions) this.secondArg;
					NativeViewHolder nativeView = (NativeViewHolder) this.thirdArg;

					return CustomerCenterViewManager.a(receiver, fragment, nativeView);
				}
				case 7: {
					EventFlusher receiver = (EventFlusher) this.firstArg;
					SynchronizedBox success = (SynchronizedBox) this.secondArg;
					List events = (List) this.thirdArg;

					LogSeverity logLevel = LogSeverity.VERBOSE;
					LogHandler logger = LogSettings.sink;
					// Logs only when the configured level's enum order is not above VERBOSE. The
					// tag-27 call carrying the events is enqueued either way.
					if (LogSettings.level.compareTo(logLevel) <= 0) {
						logger.verbose("[Purchases] - " + logLevel.name(), "Legacy event flush: success.");
					}

					EventFlusher.enqueue(receiver, new DeferredCall(success, 27, events));
					return Unit.INSTANCE;
				}
				case 8: {
					ComposeSession receiver = (ComposeSession) this.firstArg;
					ChangeHandler handler = (ChangeHandler) this.secondArg;
					TraceState throwable = (TraceState) this.thirdArg;

					// Always ends in a throw after the saved state has been restored.
					ChangeFrame frame = receiver.frame;
					ChangeHandler frameHandler = frame.handler;
					frame.handler = handler;
					try {
						TraceState trace = receiver.trace;
						int[] previousIndices = receiver.pendingIndices;
						PendingMap previousLongs = receiver.pendingMap;
						// The pending fields stay cleared while the new trace is in place, and are
						// restored from the saved copies afterwards.
						receiver.pendingIndices = null;
						receiver.pendingMap = null;
						try {
							receiver.trace = throwable;
							boolean zoneAware = frame.enabled;
							try {
								frame.enabled = false;
								// throw null raises a NullPointerException, which passes through
								// the finally blocks and the outer catch unchanged.
								throw null;
							} finally {
								frame.enabled = zoneAware;
							}
						} finally {
							receiver.trace = trace;
							receiver.pendingIndices = previousIndices;
							receiver.pendingMap = previousLongs;
						}
					} finally {
						frame.handler = frameHandler;
					}
				}
				case 9: {
					ComponentHost registry = (ComponentHost) this.firstArg;
					Context context = (Context) this.secondArg;
					Thunk setup = (Thunk) this.thirdArg;

					// The registry must be a ComponentHostImpl; otherwise the cast fails and the
					// ClassCastException leaves invoke.
					ComponentHostImpl owner = (ComponentHostImpl) registry;
					owner.attach(context, setup);
					return Unit.INSTANCE;
				}
				case 10: {
					CheckoutViewModel checkoutReceiver = (CheckoutViewModel) this.firstArg;
					PurchaseLauncher launcher = (PurchaseLauncher) this.secondArg;
					Activity activity = (Activity) this.thirdArg;

					// Reads the selected package from the current checkout state. It must be
					// non-null, since its identifier and product are dereferenced at once.
					PackageInfo product = ((CheckoutState) checkoutReceiver.state.getValue()).selectedPackage;
					launcher.setEvent(PurchaseEvents.create("purchase_button", "in_app_checkout", null,
							product.identifier, ProductDetails.idOf(product.product)));

					// The event is attached to the launcher before launch is called.
					launcher.launch(activity);
					return Unit.INSTANCE;
				}
				case 11: {
					ValueState contentState = (MutableValueState) this.firstArg;
					ValueState onLoaded = (MutableValueState) this.secondArg;
					Thunk baseline = (Thunk) this.thirdArg;

					ContentBlock content = (ContentBlock) contentState.getValue();
					Function1 resolver = (Function1) onLoaded.getValue();
					// The baseline thunk must return a Number. Its intValue becomes the code, so
					// any fractional part is truncated.
					int code = ((Number) baseline.invoke()).intValue();
					return new LoadedContent(content, resolver, code);
				}
				case 12: {
					LazyState finalSize = (LazyState) this.firstArg;
					SliderState sliderReceiver = (SliderState) this.secondArg;
					AnchorProvider anchorProvider = (AnchorProvider) this.thirdArg;

					// Both the anchor and the layout constraint are read at the moment the task
					// runs, not when it was built.
					AnchorPoint anchorX = (AnchorPoint) finalSize.getValue();
					ConstraintState anchorState = (ConstraintState) sliderReceiver.layout.constraints;
					LayoutConstraint constraint = (LayoutConstraint) anchorState.getValue();
					OffsetCalculator calculator = new OffsetCalculator(constraint, anchorX);
					return new AnchoredLayout(sliderReceiver, anchorX, anchorProvider, calculator);
				}
				case 13: {
					PaywallController paywallReceiver = (PaywallController) this.firstArg;
					PaywallEventListener listener = (PaywallEventListener) this.secondArg;
					PaywallSource prefs = (PaywallSource) this.thirdArg;

					// Captured before any pending selection is applied. It is reported next to
					// activeUpgrade in the close event.
					PackageSelection preferredUpgrade = paywallReceiver.currentSelection();
					AvailablePackages availablePackages = paywallReceiver.availablePackages;
					PackageSelection activeUpgrade;
					// With a pending selection and no unresolved packages, the current selection
					// is kept. Otherwise the displayed package id is looked up, falling back to
					// the default selection when the id is absent or matches no package.
					if (paywallReceiver.pendingSelection != null) {
						if (!availablePackages.hasUnresolvedPackages()) {
							activeUpgrade = paywallReceiver.currentSelection();
						} else {
							String displayedPackageId = paywallReceiver.displayedPackageId();
							PackageSelection candidateUpgrade;
							if (displayedPackageId != null) {
								PackageOption selectedChoice = paywallReceiver.findPackage(displayedPackageId);
								candidateUpgrade = selectedChoice != null
										? SelectionFactory.fromOption(selectedChoice) : null;
							} else {
								candidateUpgrade = null;
							}

							if (candidateUpgrade != null) {
								activeUpgrade = candidateUpgrade;
							} else {
								activeUpgrade = (PackageSelection) paywallReceiver.defaultSelection.getValue();
							}
						}
					} else {
						// Without a pending selection, the selected package id is resolved into a
						// full selection with computed price info, or null when the id or its
						// option is missing.
						String displayedPackageId = PaywallController.selectedPackageId(paywallReceiver);
						PackageOption activeChoice = displayedPackageId != null
								? paywallReceiver.findPackage(displayedPackageId) : null;

						if (displayedPackageId == null || activeChoice == null) {
							activeUpgrade = null;
						} else {
							PackageInfo activePackage = activeChoice.packageInfo;
							ProductDetails periodProgress = activeChoice.details;
							PriceInfo multiplier = PriceCalculator.compute(periodProgress, activePackage);
							activeUpgrade = new PackageSelection(activePackage, periodProgress,
									displayedPackageId, multiplier);
						}
					}

					String offeringIdentifier = prefs.offeringId;
					PackageInfo preferredPackage = preferredUpgrade != null ? preferredUpgrade.packageInfo : null;
					PackageInfo activePackage = activeUpgrade != null ? activeUpgrade.packageInfo : null;
					// Besides the offering id and the "close" action, only the ids of the two
					// packages and their products are filled in. Each is null when its package or
					// product is missing.
					ComponentEvent dialogEvent = new ComponentEvent(EventComponent.PACKAGE_SELECTION_SHEET, offeringIdentifier,
							"close", null, null, null, null, null, null, null, null, null, null, null,
							null, preferredPackage != null ? preferredPackage.identifier : null,
							activePackage != null ? activePackage.identifier : null,
							preferredPackage != null && preferredPackage.product != null
									? ProductDetails.idOf(preferredPackage.product) : null,
							activePackage != null && activePackage.product != null
									? ProductDetails.idOf(activePackage.product) : null, 32760);

					listener.track(dialogEvent);
					// After tracking, a pending selection is settled. With unresolved packages,
					// the displayed key is reset to the displayed id; otherwise the confirmed id,
					// if any, is selected. Either way the pending selection is then cleared.
					if (paywallReceiver.pendingSelection != null) {
						if (availablePackages.hasUnresolvedPackages()) {
							String fallbackDisplayKey = paywallReceiver.displayedPackageId();
							paywallReceiver.displayedPackageKey.setValue(fallbackDisplayKey);
						} else {
							String confirmedDisplayKey = paywallReceiver.confirmedPackageId();
							if (confirmedDisplayKey != null) {
								paywallReceiver.selectPackage(confirmedDisplayKey);
							}
						}

						paywallReceiver.pendingSelection = null;
					}

					return Unit.INSTANCE;
				}
				case 14: {
					RequestDispatcher requestReceiver = (RequestDispatcher) this.firstArg;
					Function1 callback = (Function1) this.secondArg;
					PendingRequest request = (PendingRequest) this.thirdArg;

					// Wraps the callback and request in a tag-18 TaskRunner and hands it to the
					// dispatcher instead of calling back directly. Tag 15 does the same with tag
					// 19.
					requestReceiver.dispatch(new TaskRunner(callback, 18, request));
					return Unit.INSTANCE;
				}
				case 15: {
					RequestDispatcher requestReceiver = (RequestDispatcher) this.firstArg;
					Function1 callback = (Function1) this.secondArg;
					QueuedRequest request = (QueuedRequest) this.thirdArg;

					requestReceiver.dispatch(new TaskRunner(callback, 19, request));
					return Unit.INSTANCE;
				}
				case 16: {
					TextSpan span = (TextSpan) this.firstArg;
					MeasuredText measured = (MeasuredText) this.secondArg;
					TextLine line = (TextLine) this.thirdArg;

					// When a span is given, the measured text is shifted by the span's position
					// minus the current width. For example, position 40 and width 30 shift it by
					// 10.
					if (span != null) {
						measured.shiftBy(measured.positionOf(span) - measured.width);
					}

					// The end of the last collected run marks where the line's trailing runs
					// begin. It is null when no runs were collected.
					List bounds = TextRuns.collect(measured, null, measured.width, null);
					TextRun firstRun = (TextRun) CollectionUtils.lastOrNull(bounds);
					Integer startIndex = firstRun != null ? firstRun.end : null;
					List trailingRuns = line.runsAfter(startIndex);
					// When both exist, the first trailing run is replaced by a new run built from
					// its start and startIndex, and the remaining runs are kept.
					if (startIndex != null && !trailingRuns.isEmpty()) {
						TextRun lastRun = (TextRun) CollectionUtils.first(trailingRuns);
						List remainingRuns = CollectionUtils.drop(1, trailingRuns);
						int currentIndex = lastRun.start;
						trailingRuns = CollectionUtils.plus(ListUtils.listOf(new TextRun(currentIndex, null, startIndex)),
								remainingRuns);
					}

					// Collected runs come first, then trailing runs; the ellipsis flag is taken
					// from the line.
					ArrayList allRuns = CollectionUtils.plus(bounds, trailingRuns);
					boolean ellipsized = line.isEllipsized();
					return new RunLayout(allRuns, ellipsized);
				}
				case 17: {
					FlowBinding stateHost = (FlowBinding) this.firstArg;
					ScreenState expectedState = (ScreenState) this.secondArg;
					CloseReason closeReason = (CloseReason) this.thirdArg;

					ObservableValue state = (ObservableValue) stateHost.state;
					Object currentState = state.getValue();
					// The host is closed only if its state still equals the expected state and it
					// is not already closed, so a stale or repeated call does nothing.
					boolean isSame = PurchaseHybridUtils.objectEquals(currentState, expectedState);
					if (isSame) {
						ValueHolder bridge = (ValueHolder) stateHost.holder;
						PaywallHost context = (PaywallHost) bridge.value;
						if (!context.closed) {
							CloseSource source = CloseSource.CLOSE;
							source.getClass();
							context.close(closeReason, source);
						}
					}

					return Unit.INSTANCE;
				}
				case 18: {
					AtomicBoolean alreadyPending = (AtomicBoolean) this.firstArg;
					SubscriberRegistry subscriberList = (SubscriberRegistry) this.secondArg;
					String token = (String) this.thirdArg;

					// The flag makes each task act at most once. A second invoke on the same task
					// returns without touching the queue.
					if (alreadyPending.compareAndSet(false, true)) {
						Function1 handler = null;
						// Under the map's lock, the head handler of the token's deque is removed.
						// If the deque is now empty, its token entry is dropped; otherwise the new
						// head is taken to run next.
						synchronized (subscriberList.queues) {
							HandlerDeque subscribers = (HandlerDeque) MapUtils.getOrThrow(subscriberList.queues, token);
							subscribers.removeFirst();
							if (subscribers.isEmpty()) {
								subscriberList.queues.remove(token);
							} else {
								handler = (Function1) subscribers.first();
							}
						}
						// The next handler runs outside the lock and receives a task with its own
						// fresh flag, so the chain advances one handler per completed task.
						if (handler != null) {
							AtomicBoolean consuming = new AtomicBoolean(false);
							handler.invoke(
									new DispatchTask(consuming, subscriberList, token, 18));
						}
					}

					return Unit.INSTANCE;
				}
				case 19: {
					Function2 callback = (Function2) this.firstArg;
					PurchaseRecord item = (PurchaseRecord) this.secondArg;
					PurchaseOutcome request = (PurchaseOutcome) this.thirdArg;

					// A null callback is allowed and makes this branch a no-op.
					if (callback != null) {
						callback.invoke(item, request);
					}

					return Unit.INSTANCE;
				}
				case 20: {
					ValueState stateFlow = (MutableValueState) this.firstArg;
					PurchaseLauncher launcher = (PurchaseLauncher) this.secondArg;
					Activity activity = (Activity) this.thirdArg;

					CheckoutState paywallState = (CheckoutState) stateFlow.getValue();
					PackageInfo product = paywallState.selectedPackage;
					launcher.setEvent(PurchaseEvents.create("purchase_button", "in_app_checkout", null,
							product.identifier, ProductDetails.idOf(product.product)));

					launcher.launch(activity);
					return Unit.INSTANCE;
				}
				case 21: {
					PurchasesModule pluginReceiver = (PurchasesModule) this.firstArg;
					String quoteExpression = (String) this.secondArg;
					RequestContext renderContext = (RequestContext) this.thirdArg;

					// Success goes to a tag-27 CallbackTask that also keeps the expression;
					// failure goes to a tag-0 ErrorCallback.
					pluginReceiver.client.request(
							quoteExpression,
							new CallbackTask(pluginReceiver, renderContext, quoteExpression, 27),
							new ErrorCallback(pluginReceiver, renderContext, 0));

					return Unit.INSTANCE;
				}
				case 22: {
					PurchasesModule viewController = (PurchasesModule) this.firstArg;
					ResultPromise resultHandler = (ResultPromise) this.secondArg;
					String input = (String) this.thirdArg;

					viewController.resolver.resolve(resultHandler, input);
					return Unit.INSTANCE;
				}
				case 23: {
					PurchaseInterceptor interceptor = (PurchaseInterceptor) this.firstArg;
					PurchaseRecord purchase = (PurchaseRecord) this.secondArg;
					ResultPromise promise = (ResultPromise) this.thirdArg;

					// handle takes the promise first and the purchase second, the reverse of the
					// field order.
					interceptor.handle(promise, purchase);
					return Unit.INSTANCE;
				}
				case 24: {
					TestPurchaseFlow testFlow = (TestPurchaseFlow) this.firstArg;
					TestProduct product = (TestProduct) this.secondArg;
					String pkg = product.productId;
					PurchaseContext card = (PurchaseContext) this.thirdArg;
					LogSeverity level = LogSeverity.DEBUG;
					LogHandler logger = LogSettings.sink;
					// Logs the test-store notice only when the configured level's enum order is
					// not above DEBUG.
					if (LogSettings.level.compareTo(level) <= 0) {
						LogFormatter.log(level, new StringBuilder("[Purchases] - "), logger,
								"[Test store] Performing test purchase. This purchase won't appear in production.");
					}

					long purchaseMs = new Date().getTime();
					// One value serves as order id, purchase token and receipt. For example,
					// purchaseMs 1000 gives "test_1000_" followed by a random UUID.
					String receipt = "test_" + purchaseMs + "_" + UUID.randomUUID();
					List packages = ListUtils.listOf(pkg);
					ProductType packageType = product.getType();
					PurchaseState successState = PurchaseState.PURCHASED;
					// renewing is true only for subscription products.
					Boolean renewing = product.getType() == ProductType.SUBS;
					JSONObject details = new JSONObject();
					details.put("orderId", receipt);
					details.put("productId", pkg);
					details.put("purchaseTime", purchaseMs);
					details.put("purchaseToken", receipt);
					// JSONObject.put can throw the checked JSONException, which leaves invoke
					// through the catch and sneakyThrow.
					details.put("purchaseState", successState.ordinal());

					PurchaseType sourceType = PurchaseType.GOOGLE_PURCHASE;
					ProductOption offering = product.defaultOption();
					String offeringId = offering != null ? offering.getId() : null;
					ProductOption offering2 = product.defaultOption();
					Map metadata;
					String offeringIdentifier;
					// The metadata maps the product id to its default option id. It is empty when
					// there is no option or the option has no id.
					if (offering2 != null && (offeringIdentifier = offering2.getId()) != null) {
						metadata = Maps.of(pkg, offeringIdentifier);
					} else {
						metadata = EmptyMapHolder.EMPTY;
					}

					PurchaseRecord purchase = new PurchaseRecord(receipt, packages, packageType, purchaseMs, receipt,
							successState, renewing, null, details, card, null, sourceType, null,
							offeringId, metadata, null);
					PurchaseUpdateHandler manager = testFlow.updateHandler();
					// Without an update handler, the purchase is built but never delivered.
					if (manager != null) {
						manager.onUpdated(ListUtils.listOf(purchase));
					}

					return Unit.INSTANCE;
				}
				case 25: {
					ResultCallback callback = (ResultCallback) this.firstArg;
					DecoderContext context = (DecoderContext) this.secondArg;
					String jsonText = (String) this.thirdArg;

					TextDecoder decoder = (TextDecoder) context.decoder;
					// Decodes the text with the context's decoder and passes the result to the
					// callback.
					String content = decoder.decode(jsonText);
					callback.invoke(content);
					return Unit.INSTANCE;
				}
				case 26: {
					TabSelection drawRequest = (TabSelection) this.firstArg;
					PaywallController drawReceiver = (PaywallController) this.secondArg;
					PaywallEventListener drawContext = (PaywallEventListener) this.thirdArg;

					List tabs = drawRequest.tabIds;
					String sourceScreen = drawRequest.defaultTabId;
					Map descriptors = drawRequest.tabNames;
					TabScope offset = drawRequest.scope;
					int width = drawRequest.index;
					// The requested index is clamped into the tab range; for example, 5 with three
					// tabs becomes 2. With no tabs it stays as given.
					if (!tabs.isEmpty()) {
						width = MathUtils.clamp(width, 0, tabs.size() - 1);
					}

					ComponentEvent event;
					if (!tabs.isEmpty()) {
						// When the receiver's clamped index for this scope already equals the
						// requested one, the tab is reselected with null and an empty list, and
						// the branch returns without tracking an event.
						int targetIndex = MathUtils.clamp(drawReceiver.tabIndexFor(offset), 0, tabs.size() - 1);
						if (targetIndex == width) {
							drawReceiver.selectTab(width, null, EmptyListHolder.EMPTY, offset);
							return Unit.INSTANCE;
						}

						String targetScreen = (String) tabs.get(targetIndex);
						String targetTitle = (String) descriptors.get(targetScreen);
						String sourceTitle = (String) descriptors.get(sourceScreen);
						String productId = drawRequest.componentName;
						// The event records both indices and the titles looked up by tab id; an id
						// missing from the map yields a null title.
						event = new ComponentEvent(EventComponent.TAB, productId, sourceScreen, null,
								targetIndex, width, targetTitle, sourceTitle, drawRequest.componentIndex, null,
								null, null, null, null, null, null, null, null, null,
								523784);
					} else {
						String sourceTitle = drawRequest.componentName;
						event = new ComponentEvent(EventComponent.TAB, sourceTitle, sourceScreen, null, null, null,
								null, null, null, null, null, null, null, null, null, null, null,
								null, null, 523784);
					}

					// Falls back to the default tab id when the index lookup yields null.
					String movedScreen = (String) CollectionUtils.getOrNull(width, tabs);
					drawReceiver.selectTab(width, movedScreen != null ? movedScreen : sourceScreen,
							drawRequest.payload, offset);
					// The event is tracked only after the tab has been selected.
					drawContext.track(event);

					return Unit.INSTANCE;
				}
				// Builds a JSON map of the paywall state: custom variables, offering, packages,
				// active and selected package, empty inputs, an optional workflow block and device
				// metadata.
				default: {
					ValueState paywallState = (MutableValueState) this.firstArg;
					ValueState resolvedState = (MutableValueState) this.secondArg;
					ValueState blurState = (MutableValueState) this.thirdArg;

					PaywallController paywallReceiver = (PaywallController) paywallState.getValue();
					PaywallOverrides content = (PaywallOverrides) resolvedState.getValue();
					boolean blurred = (Boolean) blurState.getValue();

					PackageSelection upgradeInfo = paywallReceiver.currentSelection();
					PackageInfo currentUpgrade = upgradeInfo != null ? upgradeInfo.packageInfo : null;
					LinkedHashMap tabControls = paywallReceiver.customVariables;
					OfferingInfo backupOffering = paywallReceiver.offering;
					WorkflowStep selectedWorkflowScreen = paywallReceiver.workflowStep;
					// A workflow step that does not show the offering hides it from the output.
					if (selectedWorkflowScreen != null && !selectedWorkflowScreen.showsOffering) {
						backupOffering = null;
					}

					List packages = (List) paywallReceiver.packages.getValue();
					// The override's package wins; otherwise the current selection is used for the
					// "package" key.
					PackageInfo activeUpgrade = content.selectedPackage != null ? content.selectedPackage : currentUpgrade;
					VariableConfig purchaseCustomList = ((OfferingsResult) paywallReceiver.offeringsState.result).payload.config.variables;
					String paywallId = paywallReceiver.paywallId;
					WorkflowStep selectedWorkflowScreen2 = paywallReceiver.workflowStep;
					String locale = paywallReceiver.localization().locale.toLanguageTag();
					PaywallSnapshot snapshot = new PaywallSnapshot(tabControls, backupOffering, packages, activeUpgrade,
							currentUpgrade, purchaseCustomList, paywallId, selectedWorkflowScreen2,
							locale, blurred);

					JsonMapBuilder root = new JsonMapBuilder(1);
					Map tabs = new LinkedHashMap();
					for (Map.Entry entry : (Set<Map.Entry>) snapshot.customVariables.entrySet()) {
						String tabId = (String) entry.getKey();
						// Each custom value is folded into a JSON scalar using three ValueMapper
						// instances, tagged 27, 28 and 29.
						JsonScalar state = (JsonScalar) ((CustomValue) entry.getValue()).fold(new ValueMapper(27),
								new ValueMapper(28), new ValueMapper(29));

						tabId.getClass();
						JsonNode stateJson = state;
						JsonNode previous = (JsonNode) tabs.put(tabId, stateJson);
					}

					root.put(new JsonMap(tabs), "custom");
					JsonNode offeringJson;
					// A missing offering is written as JSON null rather than being left out.
					if (backupOffering != null) {
						Map offeringFields = new LinkedHashMap();
						JsonScalar offeringIdentifier = JsonValues.ofString(backupOffering.identifier);
						offeringIdentifier.getClass();
						JsonNode identifierPrevious = (JsonNode) offeringFields.put("identifier", offeringIdentifier);

						JsonScalar displayName = JsonValues.ofString(backupOffering.displayName);
						displayName.getClass();
						JsonNode namePrevious = (JsonNode) offeringFields.put("display_name", displayName);
						offeringJson = new JsonMap(offeringFields);
					} else {
						offeringJson = JsonNullValue.INSTANCE;
					}

					root.put(offeringJson, "offering");
					List packageJson = new ArrayList();
					Iterable<PackageInfo> availablePackages = packages;
					for (PackageInfo packageInfo : availablePackages) {
						packageJson.add(PackageJson.serialize(packageInfo, snapshot));
					}

					root.put(new JsonList(packageJson), "packages");
					// Both "package" and "selected_package" are resolved against the snapshot
					// first, and are written as null when they resolve to nothing.
					PackageInfo activePackage = PackageJson.resolve(activeUpgrade, snapshot);
					root.put(activePackage != null
							? PackageJson.serialize(activePackage, snapshot)
							: JsonNullValue.INSTANCE, "package");

					PackageInfo selectedPackage = PackageJson.resolve(currentUpgrade, snapshot);
					root.put(selectedPackage != null
							? PackageJson.serialize(selectedPackage, snapshot)
							: JsonNullValue.INSTANCE, "selected_package");

					JsonMap inputJson = new JsonMap(new LinkedHashMap());
					root.put(inputJson, "inputs");
					// The "workflow" key appears only when a step exists. A null screenTypes list
					// gives an empty "screen_type" array.
					if (selectedWorkflowScreen2 != null) {
						JsonMapBuilder workflowRoot = new JsonMapBuilder(1);
						String workflowId = selectedWorkflowScreen2.workflowId;
						JsonBuilders.putString(workflowRoot, "workflow_id", workflowId);
						String stepId = selectedWorkflowScreen2.stepId;
						JsonBuilders.putString(workflowRoot, "step_id", stepId);
						String stepType = selectedWorkflowScreen2.stepType;
						JsonBuilders.putString(workflowRoot, "step_type", stepType);
						List screenJson = new ArrayList();
						Iterable<String> screenTypes = selectedWorkflowScreen2.screenTypes;
						if (screenTypes != null) {
							for (String type : screenTypes) {
								JsonScalar element = JsonValues.ofString(type);
								element.getClass();
								screenJson.add(element);
							}
						}

						workflowRoot.put(new JsonList(screenJson), "screen_type");
						JsonMap workflowJson = workflowRoot.build();
						root.put(workflowJson, "workflow");
					}

					JsonMapBuilder deviceRoot = new JsonMapBuilder(1);
					// "is_preview" is always false here, and "updated_at" is the wall-clock time
					// at build.
					JsonBuilders.putBoolean(deviceRoot, "is_preview", Boolean.FALSE);
					String localeTag = snapshot.locale;
					JsonBuilders.putString(deviceRoot, "locale", localeTag);
					boolean darkMode = snapshot.darkMode;
					JsonBuilders.putBoolean(deviceRoot, "dark_mode", darkMode);
					long now = System.currentTimeMillis();
					deviceRoot.put(JsonValues.ofNumber(now), "updated_at");
					JsonMap deviceMeta = deviceRoot.build();
					root.put(deviceMeta, "device_meta");

					return root.build();
				}
			}
		} catch (Throwable thrown) {
			// sneakyThrow never returns; the throw keyword only lets the compiler see that this
			// path ends.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * The tag is the last parameter. Each argument must match the type its case casts to, or
	 * invoke fails with a ClassCastException.
	 */
	public DispatchTask(Object firstValue, Object secondValue, Object thirdValue, int tagValue) {
		this.tag = tagValue;
		this.firstArg = firstValue;
		this.secondArg = secondValue;
		this.thirdArg = thirdValue;
	}

	// Rethrows checked exceptions (such as JSONException) without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so any Throwable leaves without being wrapped.
		throw (T) thrown;
	}

}
