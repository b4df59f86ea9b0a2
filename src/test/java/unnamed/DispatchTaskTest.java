/*
 * Exercises the branches of DispatchTask, which holds three arguments and a tag and runs a
 * different action on invoke depending on the tag. run builds a task and invokes it at once. The
 * static seen list, cleared before each test, collects whatever callbacks and proxied listeners
 * receive. The log level is set to VERBOSE for each test so debug and verbose messages can be read
 * from ShadowLog, and reset to INFO afterwards.
 */
package unnamed;

import static java.util.Arrays.asList;
import static java.util.Collections.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import com.revenuecat.purchases.react.ui.*;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.coroutines.*;
import kotlin.jvm.functions.*;
import kotlinx.coroutines.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
	/**
	 * Static and shared by all tests, so setUp clears it first.
	 */
	static final List<Object> seen = new ArrayList<>();
	/**
	 * The products behind the monthly and annual packages that ctrl offers.
	 */
	static final ProductDetails P1 = new ProductDetails("p1", 990000, "USD"), P2 = new ProductDetails("p2", 4990000, "USD");
	/**
	 * Callback that appends its argument to seen and returns the add result.
	 */
	static final Function1<Object, Object> ADD = seen::add;

	/**
	 * Builds one task with the given tag and arguments, invokes it once and returns its result.
	 */
	static Object run(int tag, Object a, Object b, Object c) { return new DispatchTask(a, b, c, tag).invoke(); }
	static MutableValueState st(Object v) { return StateUtils.mutableState(v); }
	/** The interface as a proxy recording each call's argument(s) in seen. */
	@SuppressWarnings("unchecked")
	static <T> T spy(Class<T> c) {
		// A single argument is stored as it is and several as a list; every proxied method returns
		// null.
		return (T) Proxy.newProxyInstance(c.getClassLoader(), new Class[] {c}, (p, m, a) -> { seen.add(a.length == 1 ? a[0] : asList(a)); return null; });
	}
	/** A controller offering monthly (p1) and annual (p2), monthly displayed. */
	static PaywallController ctrl() {
		PaywallController c = new NullPaywallController(null, null);
		c.availablePackages = new AvailablePackages(asList(new PackageEntry("monthly", P1), new PackageEntry("annual", P2)), emptyMap(), emptyList());
		c.displayedPackageKey = st("monthly"); c.defaultSelection = st(null);
		// Events the controller sends reach seen through the proxy.
		c.eventListener = spy(PaywallEventListener.class);
		return c;
	}
	/**
	 * Values of the last recorded ComponentEvent as a list, so tests can compare sublists.
	 */
	static List<Object> event() { return asList(((ComponentEvent) seen.get(seen.size() - 1)).values); }
	/**
	 * First message logged under the tag for that level.
	 */
	static String log(String level) { return ShadowLog.getLogsForTag("[Purchases] - " + level).get(0).msg; }
	/**
	 * A purchase record with order id "o" and every other field null or zero.
	 */
	static PurchaseRecord record() { return new PurchaseRecord("o", null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null); }
	static TextRun tr(int s, int e) { return new TextRun(s, null, e); }
	/**
	 * Formats each run as start-end followed by a space.
	 */
	static String runs(Object layout) {
		String s = ""; for (Object o : ((RunLayout) layout).runs) s += ((TextRun) o).start + "-" + ((TextRun) o).end + " "; return s;
	}
	/**
	 * Converts the JSON tree into plain lists, insertion-ordered maps and scalar values, so whole
	 * results compare by toString.
	 */
	static Object plain(Object n) {
		if (n instanceof JsonList) { List<Object> l = new ArrayList<>(); for (Object o : ((JsonList) n).content) l.add(plain(o)); return l; }
		if (!(n instanceof JsonMap)) return ((JsonScalar) n).value;
		Map<Object, Object> m = new LinkedHashMap<>(); ((JsonMap) n).content.forEach((k, v) -> m.put(k, plain(v))); return m;
	}

	@Before public void setUp() { seen.clear(); LogSettings.level = LogSeverity.VERBOSE; }
	@After public void tearDown() { LogSettings.level = LogSeverity.INFO; }
	@Test public void releaseHandleThenTakeBackSlotPermit() {
		var n = new AtomicCounter(0x18000005);
		// Tag 0 with SlotKey(3) calls the release handle and lowers the counter by one.
		assertEquals(Unit.INSTANCE, run(0, (ReleaseHandle) () -> seen.add("released"), new CounterHolder(n), new SlotKey(3)));
		assertEquals(asList("released"), seen); assertEquals(0x18000004, n.get());
		// With SlotKey(2) the counter keeps its value.
		run(0, (ReleaseHandle) () -> {}, new CounterHolder(n), new SlotKey(2));
		assertEquals(0x18000004, n.get());
	}
	@Test public void paywallViewManagerCallback() {
		var v = new View(RuntimeEnvironment.getApplication()); var m = new BasePaywallViewManager(); var o = new ViewOptions();
		// Tag 1 hands the view and options to the manager, which records the options against that
		// view.
		run(1, v, m, o); assertSame(o, m.applied.get(v));
	}
	@Test public void customerCenterViewManagerCallback() {
		// Tag 6 takes the manager, options and holder in that order and puts the options on the
		// holder.
		var h = new NativeViewHolder(); var o = new ViewOptions(); run(6, new CustomerCenterViewManager(), o, h);
		assertSame(o, h.options);
	}
	@Test public void bringIntoViewBoundsInScrollCoordinates() {
		var n = new ViewRequesterNode(); n.contentNode = new ScrollContentNode(); var child = new LayoutCoords(0, 150, 50, 20);
		// Tag 2 throws until the scroll content node has a viewport size.
		assertEquals("Expected BringIntoViewRequester to not be used before parents are placed.",
				assertThrows(IllegalStateException.class, () -> run(2, n, child, null)).getMessage());
		// The viewport is 100x100, packed with width in the high 32 bits and height in the low.
		// The 20-high child at y=150 is moved to the bottom edge: top 100-20 = 80, bottom 100.
		n.contentNode.viewportSize = 100L << 32 | 100; BoundsRect r = (BoundsRect) run(2, n, child, null);
		assertEquals("0.0 80.0 50.0 100.0", r.left + " " + r.top + " " + r.right + " " + r.bottom);
	}
	@Test public void settleQueuedRequestsAfterScroll() {
		var n = new ScrollContentNode(); n.viewportSize = 100L << 32 | 100;
		Continuation<Object> k = new Continuation<Object>() {
			public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
			public void resumeWith(Object o) { seen.add(o); }
		};
		// far spans y 150 to 170, is off screen, and is the scroll target; near spans y 0 to 10
		// and is visible.
		BoundsRect far = new BoundsRect(0, 150, 10, 170), near = new BoundsRect(0, 0, 10, 10); var waiting = new ViewRequest(() -> far, k);
		n.requestQueue.requests = new ObjectVector(waiting, new ViewRequest(() -> null, k), new ViewRequest(() -> near, k));
		n.trackingFocus = true; n.focusedBounds = () -> near; var h = new OffsetHolder(); run(5, n, h, new ScrollTarget(far));
		// The request with no bounds and the one for near resume with Unit; far stays queued.
		assertEquals(asList(Unit.INSTANCE, Unit.INSTANCE), seen);
		var v = (ObjectVector) n.requestQueue.requests;
		assertEquals(asList(1, waiting, false), asList(v.size, v.content[0], n.trackingFocus));
		// The offset is 170-100 = 70, which brings far's bottom onto the viewport's bottom edge;
		// focus tracking ends.
		assertEquals(PackedSizes.pack(0, 70), h.offset);
	}
	@Test public void entitlementSetsForLiveSession() {
		var p = new PaywallPresenter(); var l = new LifecycleState();
		l.restorer = () -> new OfferingInfo("o1", "Offer", asList(new PaywallPackage(asList(new PaywallPackage.Option(new PlanProduct("p1", ProductKind.SUBS, null, null, null))))), null);
		p.presenterStore.value = new SessionEntry("s1", null, null, l, null, CompletableDeferredKt.CompletableDeferred((Job) null));
		var r = new OfferingsResult(new OfferingsResult.Payload(new EntitlementMapping(singletonMap("p1", new EntitlementMapping.Entry(asList("pro")))), null));
		// Tag 3 maps the live session's products to entitlements: s1 offers p1, which maps to pro,
		// giving {{pro}}, while another session id gives an empty set.
		assertEquals(singleton(singleton("pro")), run(3, p, "s1", r)); assertEquals(emptySet(), run(3, p, "s2", r));
	}
	@Test public void presentationContextForPresenter() {
		var p = new PaywallPresenter(); TreeNode t = new TreeNode(), lazy = new TreeNode(); var d = new DeferredCall(lazy, 0, null);
		var r = (CombinedNode) run(4, p, t, d);
		// Tag 4 puts the presenter's queue on the left and pairs the tree node with the deferred
		// call on the right.
		assertSame(p.presentationQueue, r.left);
		assertEquals(asList(t, d), asList(((CombinedNode) r.right).left, ((CombinedNode) r.right).right));
		// With no tree node, the right side is the deferred call's lazy node.
		assertSame(lazy, ((CombinedNode) run(4, p, null, d)).right);
	}
	@Test public void legacyEventFlushSucceeded() {
		List<Object> events = asList("e1");
		// Tag 7 flushes the events on a direct executor, passes the whole list to the boxed
		// callback and logs success at VERBOSE.
		run(7, new EventFlusher(Runnable::run), new SynchronizedBox(ADD), events);
		assertEquals(asList(events), seen); assertEquals("Legacy event flush: success.", log("VERBOSE"));
	}
	@Test public void composerTagEightThrowsAfterRestoringState() {
		var s = new ComposeSession(); var h = new ChangeHandler(); var t = new TraceState(); var m = new PendingMap(); int[] idx = {1};
		s.frame.handler = h; s.trace = t; s.pendingMap = m; s.pendingIndices = idx;
		// Tag 8 throws NullPointerException with a fresh ScopeMarker, yet the session still holds
		// its own handler, trace, pending map and indices, and its frame ends enabled.
		assertThrows(NullPointerException.class, () -> new DispatchTask(s, new ChangeHandler(), new TraceState(), new ScopeMarker()).invoke());
		assertEquals(asList(h, t, m, idx, true), asList(s.frame.handler, s.trace, s.pendingMap, s.pendingIndices, s.frame.enabled));
	}
	@Test public void attachComponentHostToContext() {
		var host = new ComponentHostImpl(); var c = RuntimeEnvironment.getApplication();
		// Tag 9 sets the host's context and runs the setup thunk.
		run(9, host, c, (Thunk) () -> seen.add("setup"));
		assertSame(c, host.context); assertEquals(asList("setup"), seen);
	}
	@Test public void launchInAppCheckoutOfSelectedPackage() {
		var s = st(new CheckoutState(new PackageInfo("monthly", P1))); var a = Robolectric.buildActivity(Activity.class).get();
		var l = new PurchaseLauncher((act, ev) -> seen.add(asList(act, ev.toString())));
		// Tags 10 and 20 launch checkout for the selected package, one from the view model and one
		// from the raw state, and send the same event.
		run(10, new CheckoutViewModel(s), l, a); run(20, s, l, a);
		var launch = asList(a, "{component=purchase_button, source=in_app_checkout, context=null, package_id=monthly, product_id=p1}");
		assertEquals(asList(launch, launch), seen);
	}
	@Test public void snapshotLoadedContent() {
		// Tag 11 reads the two states and the thunk's result; 7.9 ends up as code 7, truncated
		// toward zero.
		var b = new ContentBlock(); var r = (LoadedContent) run(11, st(b), st(ADD), (Thunk) () -> 7.9);
		assertEquals(asList(b, ADD, 7), asList(r.content, r.resolver, r.code));
	}
	@Test public void anchoredSliderLayout() {
		var a = new AnchorPoint(); var c = new LayoutConstraint(); var p = new AnchorProvider() {};
		var s = new SliderState(new SliderState.Layout((ConstraintState) () -> c));
		var r = (AnchoredLayout) run(12, (LazyState) () -> a, s, p);
		// Tag 12 builds the layout from the lazy anchor, the slider and the provider; its
		// calculator gets the slider layout's constraint and the same anchor.
		assertEquals(asList(s, a, p, c, a), asList(r.slider, r.anchor, r.provider, r.calculator.constraint, r.calculator.anchor));
	}
	@Test public void closePackageSelectionSheet() {
		// Tag 13 closes the sheet. The close event reports the displayed monthly package and p1;
		// then the pending annual selection becomes displayed and the pending value is cleared.
		var c = ctrl(); c.pendingSelection = "annual"; run(13, c, c.eventListener, new PaywallSource("o1"));
		assertEquals(asList(EventComponent.PACKAGE_SELECTION_SHEET, "o1", "close", null), event().subList(0, 4));
		assertEquals(asList("monthly", "monthly", "p1", "p1"), event().subList(15, 19));
		assertEquals(asList("annual", null), asList(c.displayedPackageId(), c.pendingSelection));
		// When the displayed key names no known package, the event's package fields are null, and
		// with nothing pending the key stays as it is.
		c.displayedPackageKey.setValue("gone"); run(13, c, c.eventListener, new PaywallSource("o1"));
		assertEquals(asList(null, null, null, null), event().subList(15, 19)); assertEquals("gone", c.displayedPackageId());
	}
	@Test public void redispatchCallbackThroughDispatcher() {
		List<Runnable> queued = new ArrayList<>(); var d = new RequestDispatcher(queued::add);
		// Tags 14 and 15 post the callback through the dispatcher's executor, so nothing reaches
		// seen until the queued tasks run.
		var p = new PendingRequest(); var q = new QueuedRequest(); run(14, d, ADD, p); run(15, d, ADD, q);
		assertTrue(seen.isEmpty()); queued.forEach(Runnable::run); assertEquals(asList(p, q), seen);
	}
	@Test public void composeLineTextRuns() {
		var line = new TextLine(asList(tr(20, 30), tr(30, 50)), true); var ms = asList(tr(0, 10), tr(10, 25), tr(25, 35));
		// Tag 16 lays out the measured runs followed by runs taken from the line. With the span
		// the result is marked ellipsized and the tail runs differ from the no-span layout below.
		var r = (RunLayout) run(16, new TextSpan(40), new MeasuredText(30, ms), line);
		assertEquals("0-10 10-25 25-35 30-35 ", runs(r)); assertTrue(r.ellipsized);
		assertEquals("0-10 10-25 20-25 30-50 ", runs(run(16, null, new MeasuredText(30, ms), line)));
	}
	@Test public void closeHostIfStateStillExpected() {
		var s = new ScreenState(); var why = new CloseReason(); var holder = new ValueHolder(0); var h = new PaywallHost();
		// Tag 17 closes the host only when the binding's state still holds this ScreenState
		// instance; a different instance leaves the host open.
		holder.value = h; run(17, new FlowBinding(st(new ScreenState()), holder), s, why); assertFalse(h.closed);
		// A second close with another reason leaves the first reason recorded.
		var b = new FlowBinding(st(s), holder); run(17, b, s, why); run(17, b, s, new CloseReason());
		assertEquals(asList(true, why, CloseSource.CLOSE), asList(h.closed, h.closeReason, h.closeSource));
	}
	@Test public void advancePerTokenHandlerQueueOnce() {
		var reg = new SubscriberRegistry(); var q = new HandlerDeque(); q.add(ADD); q.add(ADD); reg.queues.put("t", q);
		// Tag 18 takes one handler off t's queue and calls it with a follow-up task that also has
		// tag 18.
		run(18, new AtomicBoolean(false), reg, "t"); var next = (DispatchTask) seen.get(0);
		assertEquals(asList(18, 1), asList(next.tag, q.size()));
		// Invoking the follow-up, even twice, leaves the queue for t removed with no further
		// handler call.
		next.invoke(); next.invoke(); assertFalse(reg.queues.containsKey("t")); assertEquals(1, seen.size());
	}
	@Test public void deliverPurchaseResultToOptionalCallback() {
		var r = record(); var o = new PurchaseOutcome(null, null);
		// Tag 19 calls the callback with record and outcome, and does nothing when the callback is
		// null.
		run(19, (Function2<Object, Object, Object>) (a, b) -> seen.add(asList(a, b)), r, o); run(19, null, r, o);
		assertEquals(asList(asList(r, o)), seen);
	}
	@Test public void sendModuleRequestWithCallbacks() {
		ResultPromise ok = new ResultPromise(), bad = new ResultPromise();
		// The module's call sends "fail" to the error callback and any other request to the
		// success one, so ok gets a value and bad an error.
		var m = new PurchasesModule((q, s, e) -> (q.equals("fail") ? e : s).invoke("re:" + q));
		run(21, m, "offerings", new RequestContext(ok)); run(21, m, "fail", new RequestContext(bad));
		assertEquals(asList("re:offerings", null, null, "re:fail"), asList(ok.value, ok.error, bad.value, bad.error));
	}
	@Test public void resolvePromiseThroughResolver() {
		// Tag 22 resolves the promise with the given value.
		var p = new ResultPromise(); run(22, new PurchasesModule(null), p, "done");
		assertEquals("done", p.value);
	}
	@Test public void handPurchaseToInterceptor() {
		// Tag 23 hands the interceptor the promise first and the record second, the reverse of the
		// argument order.
		var r = record(); var p = new ResultPromise(); run(23, (PurchaseInterceptor) (pr, pu) -> seen.add(asList(pr, pu)), r, p);
		assertEquals(asList(asList(p, r)), seen);
	}
	@Test public void performTestStorePurchase() throws Exception {
		var f = new TestPurchaseFlow(); f.handler = seen::addAll; var ctx = new PurchaseContext();
		// Tag 24 performs a test-store purchase for a subscription with an option.
		run(24, f, new TestProduct("p1", ProductType.SUBS, new ProductOption("base:plan")), ctx);
		var r = (PurchaseRecord) seen.get(0);
		// The order id is "test_", digits, then a 36-char UUID, and it doubles as the purchase
		// token.
		assertTrue(r.orderId.matches("test_\\d+_[-0-9a-f]{36}"));
		// A subscription with an option auto-renews and maps its product to the option id.
		assertEquals(asList(r.orderId, asList("p1"), PurchaseState.PURCHASED, true, ctx, "base:plan", singletonMap("p1", "base:plan")),
				asList(r.purchaseToken, r.productIds, r.state, r.autoRenewing, r.context, r.optionId, r.optionIdsByProduct));
		// The stored JSON mirrors the record, with purchaseState 0 for the PURCHASED state.
		assertEquals("{\"orderId\":\"" + r.orderId + "\",\"productId\":\"p1\",\"purchaseTime\":" + r.purchaseTime + ",\"purchaseToken\":\""
				+ r.orderId + "\",\"purchaseState\":0}", r.originalJson.toString());
		assertEquals("[Test store] Performing test purchase. This purchase won't appear in production.", log("DEBUG"));
		run(24, f, new TestProduct("p2", ProductType.INAPP, null), ctx); r = (PurchaseRecord) seen.get(1);
		// An in-app product without an option does not auto-renew and has no option ids.
		assertEquals(asList(false, null, emptyMap()), asList(r.autoRenewing, r.optionId, r.optionIdsByProduct));
	}
	@Test public void decodeTextAndPassItOn() {
		// Tag 25 runs the text through the context's decoder, here trim, and passes the result to
		// the callback.
		run(25, (ResultCallback) seen::add, new DecoderContext(String::trim), "  {} ");
		assertEquals(asList("{}"), seen);
	}
	@Test public void selectPaywallTabAndTrackIt() {
		var c = ctrl(); var t = new TabSelection(); t.tabIds = asList("t0", "t1", "t2"); t.defaultTabId = "t1";
		t.tabNames = Map.of("t0", "Monthly", "t1", "Yearly", "t2", "Lifetime"); t.scope = new TabScope(); t.index = 5;
		// Tag 26 selects a tab from an index of 5 with three tabs.
		t.componentName = "tabs"; t.componentIndex = 1; t.payload = asList("annual"); run(26, t, c, c.eventListener);
		assertEquals(asList(EventComponent.TAB, "tabs", "t1", null, 0, 2, "Monthly", "Yearly", 1, null), event().subList(0, 10));
		// The index ends at 2, tab t2, and the tab's payload makes annual the displayed package.
		assertEquals(asList(2, "t2", "annual"), asList(c.tabIndexFor(t.scope), c.tabIds.get(t.scope), c.displayedPackageId()));
		run(26, t, c, c.eventListener);
		// Selecting the same tab again sends no second event.
		assertEquals(1, seen.size());
	}
	@Test public void buildPaywallStateAsJson() {
		// Custom variables v0, v1 and v2 hold a string, an int and a boolean.
		var c = ctrl(); for (Object v : asList("Ann", 3, true)) c.customVariables.put("v" + c.customVariables.size(), new CustomValue(v));
		c.offering = new OfferingInfo("o1", "Offer", emptyList(), null);
		c.packages = st(asList(new PackageInfo("monthly", P1), new PackageInfo("annual", P2)));
		c.offeringsState.result = new OfferingsResult(new OfferingsResult.Payload(null, new OfferingsResult.Config(new VariableConfig())));
		// t0 gives a lower bound for updated_at, which is stamped when the state is built.
		c.locale = Locale.US; long t0 = System.currentTimeMillis(); MutableValueState ctl = st(c);
		// Tag 27 builds the paywall state JSON from the controller, the overrides and the
		// dark-mode flag.
		var m = (Map) plain(run(27, ctl, st(new PaywallOverrides(null)), st(true)));
		var d = (Map) m.remove("device_meta");
		assertTrue((Long) d.remove("updated_at") >= t0); assertEquals("{is_preview=false, locale=en-US, dark_mode=true}", d.toString());
		String monthly = "{identifier=monthly, product_id=p1, is_selected=true}";
		// With no override, package and selected_package both repeat the displayed monthly entry.
		assertEquals("{custom={v0=Ann, v1=3, v2=true}, offering={identifier=o1, display_name=Offer}, packages=[" + monthly
				+ ", {identifier=annual, product_id=p2, is_selected=false}], package=" + monthly + ", selected_package=" + monthly + ", inputs={}}", m.toString());
		var w = c.workflowStep = new WorkflowStep(); w.showsOffering = false; w.workflowId = "w1"; w.stepType = "paywall";
		// Tag -1 also yields the state map. Because the step does not show the offering, offering
		// is null; the override sets package to annual while selected_package stays monthly, and
		// the workflow block comes from the step.
		m = (Map) plain(run(-1, ctl, st(new PaywallOverrides(new PackageInfo("annual", P2))), st(false)));
		assertEquals(asList(null, "annual", "monthly", "{workflow_id=w1, step_id=null, step_type=paywall, screen_type=[]}"), asList(m.get("offering"),
				((Map) m.get("package")).get("identifier"), ((Map) m.get("selected_package")).get("identifier"), m.get("workflow").toString()));
	}
}
