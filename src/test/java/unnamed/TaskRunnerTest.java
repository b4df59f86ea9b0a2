/*
 * Exercises TaskRunner, which takes two operands and an integer selector and whose invoke carries
 * out the action picked by that selector. Each test pairs operands of matching types for one
 * selector and checks the returned value, changes to the operands, or entries appended to the seen
 * list and log imported from DispatchTaskTest. Because seen is static and shared, setUp clears it
 * and raises LogSettings.level to VERBOSE so verbose messages can be asserted; tearDown puts the
 * level back to INFO.
 */
package unnamed;

import static java.util.Arrays.asList;
import static java.util.Collections.*;
import static org.junit.Assert.*;
import static unnamed.DispatchTaskTest.*;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import expo.modules.kotlin.records.Field;
import java.util.*;
import java.util.concurrent.*;
import java.util.stream.Stream;
import kotlin.UninitializedPropertyAccessException;
import kotlin.Unit;
import kotlinx.coroutines.Job;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
	/**
	 * Builds and invokes a runner in one step and returns whatever invoke produced.
	 */
	static Object task(Object a, int i, Object b) { return new TaskRunner(a, i, b).invoke(); }
	/**
	 * Builds a stub descriptor with one element per names array. Each element's annotations hold a
	 * plain "other" string plus an ElementNames giving that array, so only the ElementNames entry
	 * should contribute names.
	 */
	static StructureDescriptor desc(Object kind, String[]... names) {
		return new StructureDescriptor() {
			public int elementCount() { return names.length; }
			public Iterable elementAnnotations(int i) { return asList("other", (ElementNames) () -> names[i]); }
			public Object kind() { return kind; }
			public String elementName(int i) { return "e" + i; }
			public String serialName() { return "Doc"; }
			public String toString() { return "Doc"; }
		};
	}

	@Before public void setUp() { seen.clear(); LogSettings.level = LogSeverity.VERBOSE; }
	@After public void tearDown() { LogSettings.level = LogSeverity.INFO; }
	@Test public void flushLegacyPaywallEvents() {
		var d = new PaywallEventData(); d.sessionId = new UUID(0, 1); d.template = new PaywallTemplate("tpl");
		d.offer = new OfferInfo("intro");
		var e = new StoredEvent(new AnalyticsEvent(new PaywallInfo(singletonMap("placementIdentifier", "home")),
				new EventCreationData("e1", new Date(1000)), d, AnalyticsEvent.Type.IMPRESSION), "user1");
		var b = new EventsBackend(); var cb = new SynchronizedBox(ADD);
		// Runnable::run runs the flush on the calling thread, so every assertion below can follow
		// straight after the call.
		var f = new LegacyEventFlusher(Runnable::run, new SynchronizedBox(asList(e)), b); task(f, 0, cb);
		var body = (Map) b.posted.get(0).events.get(0);
		// The session id is the string form of UUID(0, 1), and the timestamp is the Date's
		// milliseconds. The IMPRESSION type is expected to appear as paywall_impression.
		assertEquals(asList("e1", "paywall_impression", "user1", "00000000-0000-0000-0000-000000000001", 1000L, "intro", "home"),
				Stream.of("id", "type", "app_user_id", "session_id", "timestamp", "offer_id", "placement_identifier").map(body::get).toList());
		assertEquals(asList(asList(e)), seen); assertEquals("Legacy event flush: posting 1 events.", log("VERBOSE"));
		// With the backend failing, the callback receives an empty list instead of the events.
		b.failure = "offline"; task(f, 0, cb);
		assertEquals(asList(asList(e), emptyList()), seen);
		task(new LegacyEventFlusher(Runnable::run, new SynchronizedBox(emptyList()), b), 0, cb);
		task(new LegacyEventFlusher(Runnable::run, null, b), 0, cb);
		// The totals show that neither the empty store nor the null store added a post or a
		// callback.
		assertEquals(2, b.posted.size()); assertEquals(2, seen.size());
	}
	@Test public void forwardValueToListener() {
		var a = new PendingEvent(); var b = new ViewEvent(); var c = new ListEntry();
		var d = new ListItem(); var h = new ValueHolder(0); h.value = "v";
		// Selector 26 forwards the holder's value rather than the holder. The call with a null
		// first operand adds nothing, which is why c appears only once.
		task(ADD, 1, a); task(ADD, 13, b); task(ADD, 18, c); task(null, 18, c); task(ADD, 19, d); task(ADD, 26, h);
		assertEquals(asList(a, b, c, d, "v"), seen);
	}
	@Test public void launchProducerAndKeepItsJob() throws Exception {
		var collected = new CountDownLatch(1); var r = new ValueRef(0);
		task(r, 2, (Producer) (c, k) -> { collected.countDown(); return Unit.INSTANCE; });
		// The launched Job is stored into the ref. The latch waits up to five seconds because the
		// producer may run on another thread.
		assertTrue(r.value instanceof Job); assertTrue(collected.await(5, TimeUnit.SECONDS));
	}
	@Test public void allPlansToggleButton() {
		task(ctrl(), 3, (Thunk) () -> seen.add("toggled"));
		// The button event must be recorded before the thunk runs, and seen's order checks this.
		assertEquals(asList(EventComponent.BUTTON, "all_plans_button", "toggle_all_plans"), asList(((ComponentEvent) seen.get(0)).values).subList(0, 3));
		assertEquals("toggled", seen.get(1));
	}
	@Test public void resolveComponentTextStyle() {
		var r = new PaywallStyleResolver(singletonMap("title", "Bold24"), null);
		// The title style comes from the map. The button has no map entry and is still expected to
		// resolve to "plain".
		assertEquals("Bold24", task(r, 4, new TextComponent("title"))); assertEquals("plain", task(r, 6, new ButtonComponent("plain")));
	}
	@Test public void logOutRefusesAnonymousUser() {
		var b = new Backend(); var m = new IdentityManager(b, "user1", false); LogOutCallback cb = seen::add; task(m, 5, cb);
		// A successful log-out reports null to the callback and leaves the manager anonymous.
		assertEquals(asList("user1"), b.loggedOut); assertEquals(singletonList(null), seen); assertTrue(m.isAnonymous());
		task(m, 5, cb);
		// The second call fails with LogOutWithAnonymousUserError and logs an error, and the
		// backend's count shows it was never contacted.
		assertEquals(FailureCode.LogOutWithAnonymousUserError, ((PurchaseFailure) seen.get(1)).code); assertEquals(1, b.loggedOut.size());
		assertEquals("Called logOut but the current user is anonymous.", log("ERROR"));
		b.logOutFailure = new PurchaseFailure(null, "down"); var u2 = new IdentityManager(b, "u2", false);
		task(u2, 5, cb);
		// A backend failure is passed through unchanged, and the user is not made anonymous.
		assertSame(b.logOutFailure, seen.get(2)); assertFalse(u2.isAnonymous());
	}
	@Test public void reportEditorCursor() {
		var s = new EditorSessionImpl(); s.editor.cursor = new CursorPosition(4); task(ADD, 7, s);
		assertSame(s.editor.cursor, ((CursorEvent) seen.get(0)).position);
	}
	@Test public void selectPackageOnController() {
		var c = ctrl(); task(c, 8, new PackageSelection(null, null, "annual", null));
		assertEquals("annual", c.displayedPackageId());
	}
	@Test public void expoRecordPropertiesFromIntrospection() {
		ResolvedType str = new FlexibleTypeNode(null, null), rec = new FlexibleTypeNode(null, null);
		// "name" takes its key "full_name" from the Field annotation and is required. "age" has an
		// empty key and falls back to its property name. "cache" has no Field annotation, and the
		// expected size of 2 shows it is dropped.
		rec.introspection = new IntrospectionData(new PropertyInfo[] {
				new PropertyInfo(new AnnotationInfo[] {new AnnotationInfo(Field.class, singletonMap("key", "full_name")), new AnnotationInfo(RequiredMarker.class, emptyMap())}, "name", str),
				new PropertyInfo(new AnnotationInfo[] {new AnnotationInfo(Field.class, singletonMap("key", ""))}, "age", str),
				new PropertyInfo(new AnnotationInfo[0], "cache", str)});
		var conv = new ValueConverter() {};
		var s = new RecordConversionStrategy(new TypeDescriptor(rec, null)); List<RecordProperty> r = (List) task(s, 9, (ConverterProvider) t -> conv);
		assertEquals(asList("full_name", true, str, conv, "age", false), asList(r.get(0).key, r.get(0).required, r.get(0).descriptor.type, r.get(0).converter, r.get(1).key, r.get(1).required));
		assertEquals(2, r.size()); rec.introspection = null;
		// Once introspection is removed, the strategy must fail with this exact message.
		assertEquals("Introspectable data is required for IntrospectableRecordConversionStrategy",
				assertThrows(IllegalStateException.class, () -> task(s, 9, null)).getMessage());
	}
	@Test public void alternativeJsonNamesRejectDuplicates() {
		var cfg = new FormatConfig(new FormatOptions(false));
		// Each alternative name maps to the index of its element: id and key map to 0, title to 1.
		// A descriptor with no elements gives the shared empty map.
		assertEquals("{id=0, key=0, title=1}", task(desc(null, new String[] {"id", "key"}, new String[] {"title"}), 10, cfg).toString());
		assertSame(EmptyMapInstance.INSTANCE, task(desc(null), 10, cfg));
		// The duplicate-name error is only exercised here for an enum-kind descriptor.
		assertEquals("The suggested name 'a' for enum value e1 is already one of the names for enum value e0 in Doc",
				assertThrows(NamingException.class, () -> task(desc(EnumKind.INSTANCE, new String[] {"a"}, new String[] {"a"}), 10, cfg)).getMessage());
	}
	@Test public void shapeOutlineFromCurrentState() {
		var spec = new ShapeSpec(); var size = new LayoutSize(); var h = new ShapeHost(new ShapeHost.Layout((ObservableState) () -> size));
		var o = (ShapeOutline) task(new DerivedValueState(() -> spec), 11, h);
		// The outline and its measurer must both take the state's current spec, and the measurer
		// takes the host layout's size.
		assertEquals(asList(h, spec, size, spec), asList(o.host, o.spec, o.measurer.size, o.measurer.spec));
	}
	@Test public void bundleLocalizedResources() {
		var s = new StringResources(); var p = new PluralResources(); LocalizedResources r = (LocalizedResources) task(s, 12, p);
		// The overrides slot is filled with an empty map, not null.
		assertEquals(asList(s, emptyMap(), p), asList(r.strings, r.overrides, r.plurals));
	}
	@Test public void handSurfaceToConsumer() {
		// Robolectric allows a real Surface to be made from a SurfaceTexture, and the consumer
		// must receive that exact object.
		var s = new Surface(new SurfaceTexture(0)); task((SurfaceConsumer) seen::add, 14, s);
		assertEquals(asList(s), seen);
	}
	@Test public void runActionOnlyWhenIdle() {
		var n = new AtomicCounter(1); var st = new CountedState(null, n); PendingAction a = () -> seen.add("ran");
		// The action is skipped while the counter is 1 and runs once it is 0.
		task(st, 15, a); assertTrue(seen.isEmpty()); n.set(0); task(st, 15, a);
		assertEquals(asList("ran"), seen);
	}
	@Test public void mergeTwoLazyMaps() {
		// On the shared key "b", the second source's value 3 wins.
		assertEquals(Map.of("a", 1, "b", 3), task(new LazyMapSource(() -> Map.of("a", 1, "b", 2)), 16, new LazyMapSource(() -> Map.of("b", 3))));
	}
	@Test public void buildClassSerialDescriptor() {
		SerialDescriptorImpl d = (SerialDescriptorImpl) task("Card", 17, new ElementSpec(asList("id", "title")));
		assertEquals(asList("Card", StructureKind.CLASS, 2), asList(d.name, d.kind, d.elementsCount));
		// A blank name such as a single space is rejected with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> task(" ", 17, new ElementSpec(emptyList())));
	}
	@Test public void putErrorOnViewModel() {
		var vm = new PaywallViewModel(); var f = new PurchaseFailure(null, "x"); task(new SynchronizedBox(new ControllerRef(vm)), 20, f);
		assertSame(f, vm.errorState.getValue());
	}
	@Test public void dismissSheetAsClosed() {
		var vm = new PaywallViewModel(); var s = new BottomSheet(); vm.sheetState.setValue(s);
		task(new SynchronizedBox(new ControllerRef(vm)), 21, s);
		// Closing the sheet sets its result to CLOSE and clears the view model's sheet state.
		assertSame(PaywallResult.CLOSE, s.result); assertNull(vm.sheetState.getValue());
	}
	@Test public void resolveLocale() {
		var r = new PaywallStyleResolver(emptyMap(), () -> Locale.JAPAN);
		// An explicit override wins; with a null override the resolver's locale supplier is used.
		assertEquals(Locale.FRANCE, task(new LocaleOverride(Locale.FRANCE), 22, r)); assertEquals(Locale.JAPAN, task(null, 22, r));
	}
	@Test public void attachViewModelToHost() {
		var h = new PaywallHost(); var vm = new PaywallViewModel(); task(h, 23, vm);
		assertSame(vm, h.viewModel);
	}
	@Test public void notifyPurchaseStartedAndCompleted() {
		var vm = new PaywallViewModel(); var i = new PurchaseInfo();
		var o = new PurchaseOutcome(new CustomerSnapshot(new EntitlementInfos(emptyMap()), emptyMap()), new PurchaseTransaction(asList("p1"), null));
		// The first two calls run before a listener is attached and record nothing. Only the calls
		// made after spy is assigned show up in seen.
		task(vm, 24, i); task(vm, 25, o); vm.options.listener = spy(PaywallListener.class); task(vm, 24, i); task(vm, 25, o);
		assertEquals(asList(i, asList(o.customerData, o.transaction)), seen);
	}
	@Test public void cachedValueForCurrentUser() {
		var c = new UserCache(); c.values.put("user1", "cached"); var r = new ValueRef(0);
		// Before the ref holds an IdentityManager, the call fails with a message naming
		// identityManager.
		assertTrue(assertThrows(UninitializedPropertyAccessException.class, () -> task(c, 27, r)).getMessage().contains("identityManager"));
		r.value = new IdentityManager(null, "user1", false);
		// The cached value is then looked up under the manager's current user id.
		assertEquals("cached", task(c, 27, r));
	}
	@Test public void reportErrorToListener() {
		var f = new PurchaseFailure(null, "x"); task((ErrorListener) seen::add, 28, f);
		assertEquals(asList(f), seen);
	}
	@Test public void showErrorEvent() {
		task((ErrorPresenter) (f, l) -> seen.add(f), 29, new ErrorEvent(new PurchaseFailure(null, "card declined")));
		var f = (CheckpointFailure) seen.get(0);
		// The purchase failure's message is carried into the CheckpointFailure, which is tagged
		// with ErrorSource.PURCHASE.
		assertEquals(asList("card declined", ErrorSource.PURCHASE), asList(f.error.message, f.source));
	}
}
