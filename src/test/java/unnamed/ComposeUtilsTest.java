/*
 * Robolectric tests for the static helpers in ComposeUtils. They cover URL origin parsing and
 * gating, a snackbar host's entry list, serial descriptor builders, image scale mapping,
 * hit-testing for horizontal scroll views under a touch, paywall node selection, a listener stored
 * on a view, view-box matrices, snapshot observation, and small node, text and type helpers. Tests
 * that need composition drive a UiComposer directly and dig remembered objects out of its group
 * slots. The snackbar test gives the composer an executor that only queues tasks, so the test
 * decides when launched effects run.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static unnamed.ComposeUtils.*;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import java.io.StringReader;
import java.util.*;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.ExecutorsKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ComposeUtilsTest {
    static final Context app = RuntimeEnvironment.getApplication();
    /**
     * A raw empty list, so it compares equal to result lists of any element type.
     */
    static final List none = Collections.EMPTY_LIST;
    interface Body { void run(Composer c); }

    /**
     * Runs b inside a replace group with key 7, closed by end(false), so the helpers under test
     * execute within one group under the root.
     */
    static void compose(UiComposer c, Body b) {
        c.compose((k, f) -> { c.startReplaceGroup(7); b.run(c); c.end(false); return Unit.INSTANCE; });
    }

    /**
     * Depth-first search for the first FadeInFadeOutState in a group's slots, checking the group's
     * own slots before its children; returns null when there is none.
     */
    static FadeInFadeOutState pane(UiComposer.Group g) {
        for (Object s : g.slots) if (s instanceof FadeInFadeOutState) return (FadeInFadeOutState) s;
        for (UiComposer.Group k : g.children) { FadeInFadeOutState z = pane(k); if (z != null) return z; }
        return null;
    }

    /**
     * The loop drains the queue until it is empty, so effects enqueued while others run also
     * execute before the recomposition.
     */
    static List<String> entries(UiComposer c, ArrayDeque<Runnable> effects) {
        while (!effects.isEmpty()) effects.poll().run();
        c.recompose();
        return names(c);
    }

    static List<String> names(UiComposer c) {
        List<String> r = new ArrayList<>();
        // Each fade item's key is the SnackbarData it shows; its message names the entry.
        for (Object e : pane(c.rootGroup).items) r.add(((SnackbarData) ((FadeInFadeOutItem) e).key).message);
        return r;
    }

    static StackNode group(GroupMode mode, boolean present, PaywallNode... kids) { return new StackNode(asList(kids), null, mode, present); }

    @Test
    public void originAndUrlGate() {
        // The origin lowercases scheme and host, drops the default port 443 and keeps a
        // non-default one like 8080. A string with no scheme, or a file URL, gives null.
        assertEquals("https://example.com", parseOrigin("HTTPS://Example.COM:443/a?b"));
        assertEquals("http://a.b:8080", parseOrigin("http://a.b:8080/x"));
        assertNull(parseOrigin("no-scheme/path"));
        assertNull(parseOrigin("file:///sdcard/x"));
        // With the flag set, only a URL whose origin differs from the base's returns true. Without
        // the flag, a different origin returns false and the same origin true. A null on either
        // side returns true.
        assertFalse(shouldLoadUrl("https://a.com/p", "https://A.com:443/", true));
        assertTrue(shouldLoadUrl("https://b.com/p", "https://a.com/", true));
        assertFalse(shouldLoadUrl("https://b.com/p", "https://a.com/", false));
        assertTrue(shouldLoadUrl("http://a.com/p", "http://a.com/", false));
        assertTrue(shouldLoadUrl(null, "https://a.com/", false));
        assertTrue(shouldLoadUrl("https://a.com/", null, true));
    }

    @Test
    public void snackbarHostKeepsEntries() {
        ArrayDeque<Runnable> effects = new ArrayDeque<>();
        // The dispatcher only appends to effects, so launched work waits until entries drains the
        // queue.
        UiComposer c = new UiComposer(ExecutorsKt.from(effects::add));
        SnackbarHostState host = new SnackbarHostState();
        List<String> shown = new ArrayList<>();
        host.currentSnackbarData.setValue(new SnackbarData("a", Long.MAX_VALUE, host));
        c.compose((k, f) -> {
            // The host is composed with the application supplied as the local context.
            c.startProviders(ComposeStringResources.localContext, app);
            snackbarHost(host, EmptyModifier.instance, (d, z, g) -> shown.add(((SnackbarData) d).message), c, 0, 0);
            c.endProviders();
            return Unit.INSTANCE;
        });
        assertEquals(1, c.root.children.size());
        host.currentSnackbarData.setValue(new SnackbarData("b", Long.MAX_VALUE, host));
        c.recompose();
        host.currentSnackbarData.setValue(new SnackbarData("c", Long.MAX_VALUE, host));
        c.recompose();
        // While effects are held back, each new data is added beside the old entries rather than
        // replacing them.
        assertEquals(asList("a", "b", "c"), names(c));
        // Every recomposition renders every entry, so the callback saw a, then a and b, then a, b
        // and c.
        assertEquals(asList("a", "a", "b", "a", "b", "c"), shown);
        // Once the queued effects run and the composer recomposes, only the current entry c
        // remains.
        assertEquals(asList("c"), entries(c, effects));
        host.currentSnackbarData.setValue(null);
        c.recompose();
        // Clearing the data keeps c listed until the effects run; afterwards the list is empty.
        assertEquals(asList("c"), names(c));
        assertEquals(none, entries(c, effects));
        // With 0 in place of Long.MAX_VALUE, running the effects leaves d listed and clears
        // currentSnackbarData.
        host.currentSnackbarData.setValue(new SnackbarData("d", 0, host));
        c.recompose();
        assertEquals(asList("d"), entries(c, effects));
        assertNull(host.currentSnackbarData.getValue());
    }

    @Test
    public void serialDescriptorFactories() {
        assertEquals("my.Id", primitiveSerialDescriptor("my.Id", new PrimitiveKind("STRING")).serialName());
        // A blank name is rejected, and so is a name that is already a built-in primitive's; the
        // message contains that name.
        assertThrows(IllegalArgumentException.class, () -> primitiveSerialDescriptor(" ", new PrimitiveKind("INT")));
        assertTrue(assertThrows(IllegalArgumentException.class, () -> primitiveSerialDescriptor("kotlin.Int", new PrimitiveKind("INT"))).getMessage().contains("kotlin.Int"));
        // Builder callback that adds two element names, so any descriptor built with it reports
        // two elements.
        Function1 xy = b -> ((ClassSerialDescriptorBuilder) b).elementNames.addAll(asList("x", "y"));
        SerialDescriptorImpl point = buildClassSerialDescriptor("Point", new SerialDescriptor[]{new PrimitiveSerialDescriptor("T", new PrimitiveKind("INT"))}, xy);
        assertEquals(2, point.elementsCount);
        assertSame(StructureKind.CLASS, point.kind);
        SerialKind list = new SerialKind("LIST");
        assertEquals(2, buildSerialDescriptor("Pair", list, new SerialDescriptor[0], xy).elementsCount);
        assertEquals(0, buildEmptySerialDescriptor("None", list, new SerialDescriptor[0]).elementsCount);
        // buildSerialDescriptor refuses the CLASS kind, and its message points to
        // buildClassSerialDescriptor instead.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> buildSerialDescriptor("P", StructureKind.CLASS, new SerialDescriptor[0], xy)).getMessage().contains("buildClassSerialDescriptor"));
    }

    @Test
    public void resolveSpecMapsScaleModes() {
        // null maps to Fit; then each AppScaleMode, in declaration order, maps to the spec listed
        // in the expected string.
        StringBuilder b = new StringBuilder(String.valueOf(resolveSpec(null)));
        for (AppScaleMode m : AppScaleMode.values()) b.append(',').append(resolveSpec(m));
        assertEquals("Fit,FillWidth,Fit,Crop,FillBounds,FillHeight,Inside", b.toString());
    }

    /**
     * A scroll view whose getScrollEnabled returns a fixed flag, with nested scrolling turned on.
     */
    static class Scroller extends HorizontalScrollView implements HorizontalScrollContract {
        final boolean on;
        Scroller(boolean on) { super(app); this.on = on; setNestedScrollingEnabled(true); }
        @Override public boolean getScrollEnabled() { return on; }
    }

    /**
     * A touch at x=10 and the given y; action 0 is ACTION_DOWN.
     */
    static MotionEvent at(int y) { return MotionEvent.obtain(0, 0, 0, 10, y, 0); }

    @Test
    public void findHorizontalScrollViewUnderTouch() {
        LinearLayout root = new LinearLayout(app);
        root.setOrientation(LinearLayout.VERTICAL);
        Scroller on = new Scroller(true);
        // Two 200x100 scrollers stacked vertically: the disabled one spans y 0 to 100 and the
        // enabled one y 100 to 200.
        root.addView(new Scroller(false), 200, 100);
        root.addView(on, 200, 100);
        int exactly = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        root.measure(exactly, exactly);
        root.layout(0, 0, 200, 200);
        // y=150 lands in the enabled scroller. y=50 lands only in the disabled one, which is
        // passed over, and y=250 is below both.
        assertSame(on, findHorizontalScrollView(root, at(150), false));
        assertNull(findHorizontalScrollView(root, at(50), false));
        assertNull(findHorizontalScrollView(root, at(250), false));
        assertNull(findHorizontalScrollView(on, at(150), true));
    }

    @Test
    public void updateSelectionRecordsSubtree() {
        ActionNode buy = new ActionNode(new ActionHolder(new FinalAction()), true);
        PaywallNode item = new ItemNode(), header = new HeaderNode();
        // A single-match group whose only child is a plain leaf; the tabs use it as their wide
        // branch.
        StackNode wide = group(new SingleMatchGroupMode(), true, new PlainLeafNode());
        AdaptiveTabsNode tabs = new AdaptiveTabsNode(group(new SingleMatchGroupMode(), true), wide, wide, true);
        PagedNode pager = new PagedNode(header, new PagedItemList(new ArrayList<>(asList(new PagedItem(item)))), true);
        // A tracked root holding an unselectable item, a final action, a pager with one item and
        // the adaptive tabs.
        StackNode root = new StackNode(asList(new ItemNode(false), buy, pager, tabs), true, new TrackedGroupMode(), true);
        PaywallTreeState state = new PaywallTreeState(root, null, 1, null);
        UiComposer c = new UiComposer();
        Object[] kept = new Object[2];
        compose(c, k -> { updateSelection(root, state, k); kept[0] = rememberState(k); });
        SelectionRecord info = getNodeInfo(state, buy);
        assertSame(buy, info.selected);
        assertEquals(asList(new kotlin.Pair<>(root, buy)), info.trackedPairs);
        // The final action is the selection, the root-action pair is tracked, and every node
        // listed here, including pager content and the leaf under the tabs, maps to the same
        // record.
        for (PaywallNode n : asList(root, item, header, tabs, wide.children.get(0))) assertSame(info, getNodeInfo(state, n));
        assertEquals(true, state.hasSelection.getValue());
        // With "loading" and 0 in place of null and 1, the pass records nothing and hasSelection
        // is false.
        PaywallTreeState blocked = new PaywallTreeState(root, "loading", 0, null);
        compose(c, k -> { updateSelection(root, blocked, k); kept[1] = rememberState(k); });
        // rememberState gives back the same holder on the second pass at the same position. With
        // no registry provided, its parent is the local's default value.
        assertSame(kept[0], kept[1]);
        assertSame(SaveableRegistryLocal.local.defaultValue, ((SaveableStateHolder) kept[0]).parentRegistry);
        assertNull(getNodeInfo(blocked, buy));
        assertEquals(false, blocked.hasSelection.getValue());
    }

    @Test
    public void resolveNodeSelectionRules() {
        PaywallTreeState state = new PaywallTreeState(new ItemNode(), null, 1, null);
        NodeSelection[] r = new NodeSelection[5];
        LinkedHashMap groups = new LinkedHashMap();
        StackNode wide = group(new SingleMatchGroupMode(), true, new PlainLeafNode()), gone = group(new SingleMatchGroupMode(), false);
        AdaptiveTabsNode tabs = new AdaptiveTabsNode(gone, wide, gone, true);
        ActionNode fin = new ActionNode(new ActionHolder(new FinalAction()), true), fin2 = new ActionNode(new ActionHolder(new FinalAction()), true);
        compose(new UiComposer(), k -> {
            r[0] = resolveNodeSelection(group(new TrackedGroupMode(), true, new ItemNode(), fin), state, groups, k);
            r[1] = resolveNodeSelection(group(new SingleMatchGroupMode(), true, fin, fin2), state, groups, k);
            r[2] = resolveNodeSelection(group(new TrackedGroupMode(), true, new ItemNode(false)), state, groups, k);
            r[3] = resolveNodeSelection(group(new TrackedGroupMode(), false, fin), state, groups, k);
            r[4] = resolveNodeSelection(tabs, state, groups, k);
        });
        // A tracked group picks its selectable item over the final action that follows, and the
        // result is not final.
        assertTrue(r[0].node instanceof ItemNode);
        assertFalse(r[0].isFinal);
        // A single-match group takes the first of two final actions, with a path of one step.
        assertSame(fin, r[1].node);
        assertFalse(r[1].isFinal);
        assertEquals(1, r[1].path.size());
        // When the tracked group's only child is unselectable, the group itself is the result.
        assertTrue(r[2].node instanceof StackNode);
        // A group that is not present gives null.
        assertNull(r[3]);
        assertSame(tabs, r[4].node);
        // For tabs the tabs node is the result, and the groups map records its wide branch under
        // the tabs key.
        assertSame(wide, groups.get(new PaywallNodeKey(tabs)));
    }

    @Test
    public void poolingContainerListenerCreatedOnce() {
        View v = new View(app);
        PoolingContainerListenerHolder l = getPoolingContainerListener(v);
        // The listener is created on the first call and kept in the view's tag under
        // pooling_container_listener_holder_tag, and later calls return that same object.
        assertSame(l, getPoolingContainerListener(v));
        assertSame(l, v.getTag(com.menunz.restaurant.R.id.pooling_container_listener_holder_tag));
    }

    /**
     * Maps a 100x50 view box into a 200x200 viewport and returns scaleX, scaleY, translateX and
     * translateY from the matrix.
     */
    static String matrix(String align, int type) {
        float[] m = new float[9];
        computeViewBoxMatrix(new RectF(0, 0, 100, 50), new RectF(0, 0, 200, 200), align, type).getValues(m);
        return m[0] + "," + m[4] + "," + m[2] + "," + m[5];
    }

    @Test
    public void viewBoxMatrixMeetSliceNone() {
        // Type 0 takes the smaller scale, min(200/100, 200/50) = 2, giving 200x100 content.
        // xMidYMid centres it at ty = (200-100)/2 = 50, and yMax puts it at 100.
        assertEquals("2.0,2.0,0.0,50.0", matrix("xMidYMid", 0));
        assertEquals("2.0,2.0,0.0,100.0", matrix("xMinYMax", 0));
        // Type 1 takes the larger scale, 4, giving 400x200 content centred at tx = (200-400)/2 =
        // -100.
        assertEquals("4.0,4.0,-100.0,0.0", matrix("xMidYMid", 1));
        // "none" scales each axis on its own: 200/100 = 2 and 200/50 = 4, with no shift.
        assertEquals("2.0,4.0,0.0,0.0", matrix("none", 0));
        // Type 2 keeps scale 2 but moves y by -25 instead of centring.
        assertEquals("2.0,2.0,0.0,-25.0", matrix("xMidYMid", 2));
    }

    /**
     * Counts onObservedReadsChanged calls so the test sees when observed state changed.
     */
    static class Node extends ModifierNode implements ObserverNode {
        int changes;
        Node(NodeOwner owner) { super(owner); }
        @Override public void onObservedReadsChanged() { changes++; }
    }

    @Test
    public void inlineObserveSnapshotsNotifiesNode() {
        NodeOwner owner = new NodeOwner();
        Node node = new Node(owner);
        MutableValueState s = StateUtils.mutableState(1);
        int[] ran = {0};
        // Each run adds the state's value to ran[0], so two runs reading 1 give 2.
        Function0 read = () -> ran[0] += (Integer) s.getValue();
        inlineObserveSnapshots(node, read);
        ObserverNodeScope observer = node.observerScope;
        inlineObserveSnapshots(node, read);
        // The second call reuses the observer scope made by the first.
        assertSame(observer, node.observerScope);
        assertEquals(2, ran[0]);
        owner.getSnapshotObserver().observer.sendNotifications();
        // Sending notifications when nothing was written does not notify the node.
        assertEquals(0, node.changes);
        s.setValue(5);
        owner.getSnapshotObserver().observer.sendNotifications();
        // After the state changes from 1 to 5, the node is told exactly once.
        assertEquals(1, node.changes);
    }

    @Test
    public void nodeUpdateHelpers() {
        UiComposer c = new UiComposer();
        List<Object> log = new ArrayList<>();
        Function2 rec = (n, v) -> log.add(v);
        String[] value = {"m"};
        Body b = k -> {
            updateIfChanged(k, value[0], rec);
            recordIfInspecting(k, 7, rec);
            runEffect(k, n -> log.add(n == c.root ? "effect" : n));
        };
        compose(c, b);
        compose(c, b);
        value[0] = "n";
        compose(c, b);
        // Pass one logs m, 7 and effect; pass two, with the value unchanged, logs only the effect;
        // pass three logs the new value n and the effect, while recordIfInspecting fired only on
        // the first pass.
        assertEquals(asList("m", 7, "effect", "effect", "n", "effect"), log);
    }

    @Test
    public void readTextOverSeveralChunks() throws Exception {
        StringBuilder b = new StringBuilder();
        // 3000 lines give 18000 chars of "line " and newlines plus 10890 digits, 28890 in all,
        // which is enough to need more than one read.
        for (int i = 0; i < 3000; i++) b.append("line ").append(i).append('\n');
        assertEquals(b.toString(), readText(new StringReader(b.toString())));
        // An empty reader gives an empty string.
        assertEquals("", readText(new StringReader("")));
    }

    @Test
    public void pairOfAndMatches() {
        assertEquals(new kotlin.Pair<>("a", 1), pairOf("a", 1));
        FilterableElement e = new FilterableElement() { };
        // matches applies the predicate to the element; here it is true only for the same
        // instance.
        assertTrue(matches(x -> x == e, e));
        assertFalse(matches(x -> x == e, new FilterableElement() { }));
    }

    /**
     * A type parameter with a settable owner, a mutable bound list and a constructor that has no
     * parameters.
     */
    static class Param implements TypeParameterDescriptor {
        DeclarationDescriptor owner;
        final TypeConstructor ctor = Collections::emptyList;
        final List<KotlinType> bounds = new ArrayList<>();
        public DeclarationDescriptor getContainingDeclaration() { return owner; }
        public List<KotlinType> getUpperBounds() { return bounds; }
        public TypeConstructor getTypeConstructor() { return ctor; }
    }

    @Test
    public void starProjectedTypeOfParameter() {
        Param t = new Param(), u = new Param();
        TypeConstructor comparable = Collections::emptyList;
        // Both parameters belong to a classifier whose type constructor declares t and u.
        t.owner = u.owner = (ClassifierDescriptor) () -> () -> asList(t, u);
        // t is bounded by comparable applied to t itself, so star projection replaces that
        // self-reference with a star, shown as a null argument.
        t.bounds.add(new KotlinType(comparable, asList(new KotlinType(t.ctor, none))));
        u.bounds.add(new KotlinType(t.ctor, none));
        KotlinType star = getStarProjectedType(t);
        assertSame(comparable, star.constructor);
        assertEquals(Collections.singletonList(null), star.arguments);
        // u's only bound is t, another parameter of the same owner, so the result falls back to
        // KotlinBuiltIns.INSTANCE.
        assertSame(KotlinBuiltIns.INSTANCE, getStarProjectedType(u).constructor);
        t.owner = (FunctionDescriptor) () -> asList(t);
        // With a function as owner the argument is still a star.
        assertNull(getStarProjectedType(t).arguments.get(0));
        t.owner = new DeclarationDescriptor() { };
        // Any other kind of owner makes getStarProjectedType throw IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> getStarProjectedType(t));
    }
}
