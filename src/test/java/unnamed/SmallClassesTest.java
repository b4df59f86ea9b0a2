/*
 * Robolectric unit tests that each build one small class, drive it through its public methods or
 * fields, and check the resulting state. Most tests are self-contained, but some read private
 * state through the reflective field helper, and fileWalkIterator uses the temporary-folder rule
 * for real files. The button test is the longest: it builds a background and then mutates it in
 * stages, and each stage's assertions depend on the state the earlier stages left behind.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.window.OnBackInvokedCallback;
import androidx.lifecycle.LifecycleRegistry;
import com.facebook.yoga.YogaNative;
import com.google.android.gms.common.internal.a;
import com.google.android.material.button.MaterialButton;
import expo.modules.filesystem.FileSystemFile;
import java.io.File;
import java.lang.reflect.Field;
import java.util.*;
import java.util.concurrent.TimeoutException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallClassesTest {
    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards, so the files made
     * in fileWalkIterator never leak between runs.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Looks only at fields declared on the runtime class itself, so a field inherited from a
     * superclass raises NoSuchFieldException. setAccessible is what allows private generated
     * fields such as presenceBits to be read.
     */
    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test public void buttonBackgroundHelper() {
        // MaterialButton needs a real themed Context, so a Robolectric activity is built and set
        // up first. The helper is reached through the button's own field rather than created
        // separately.
        MaterialButton button = new MaterialButton(org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get());
        ButtonBackgroundHelper h = button.helper;
        h.strokeWidth = 3;
        h.cornerRadius = 20;
        h.insetTop = 4;
        h.strokeColor = ColorStateList.valueOf(Color.RED);
        h.tintList = ColorStateList.valueOf(Color.BLUE);
        h.shapeAppearance = new ShapeAppearance(8f);
        // After a rebuild the ripple's layer 0 is an inset wrapping a two-layer drawable (surface
        // first, then content), and its layer 1 is the mask. The assertions below check that exact
        // nesting.
        h.rebuildBackground();
        RippleDrawable ripple = (RippleDrawable) button.getBackground();
        assertSame(h.rippleDrawable, ripple);
        assertSame(h.rippleMask, ripple.getDrawable(1));
        LayerDrawable layers = (LayerDrawable) ((InsetDrawable) ripple.getDrawable(0)).getDrawable();
        // The boolean picks the layer: true gives the surface layer and false gives the content
        // layer.
        StyledShapeDrawable surface = h.getContentLayer(true), content = h.getContentLayer(false);
        assertSame(surface, layers.getDrawable(0));
        assertSame(content, layers.getDrawable(1));
        assertEquals(3f, content.state.strokeWidth, 0f); // the stroke width, not the corner radius
        assertEquals(3f, surface.state.strokeWidth, 0f);
        assertEquals(Color.RED, content.strokeColorNow);
        assertEquals(Color.BLUE, content.fillColor);
        // The surface layer gets no stroke colour while useSurfaceColor is false. That flag is
        // only turned on near the end of this test.
        assertEquals(0, surface.strokeColorNow);
        // The mask's radius comes from shapeAppearance (8), not from the plain cornerRadius field
        // (20).
        assertEquals(8f, h.rippleMask.model.cornerRadius, 0f);

        h.strokeWidth = 5;
        h.strokeColor = ColorStateList.valueOf(Color.GREEN);
        // The same drawable objects are checked afterwards, so updateColors must change the
        // existing layers in place rather than building new ones.
        h.updateColors();
        assertEquals(5f, content.state.strokeWidth, 0f);
        assertEquals(5f, surface.state.strokeWidth, 0f);
        assertEquals(Color.GREEN, content.strokeColorNow);

        h.shapeAppearance = null;
        h.shapeAppearanceModel = new ShapeModel(10f);
        h.shapeAppearanceOverlay = new ShapeAppearanceOverlay(0.5f);
        // With shapeAppearance cleared, the model and overlay decide the radius. The expected 5
        // equals 10 × 0.5, and it must reach the content layer, the surface layer and the ripple
        // mask alike.
        h.updateShapeAppearance();
        for (StyledShapeDrawable d : new StyledShapeDrawable[] {content, surface, h.rippleMask}) assertEquals(5f, d.model.cornerRadius, 0f);

        button.setPaddingRelative(0, 12, 0, 12);
        // The expected paddings fit a shift by the inset difference: top 12 + (10 − 4) = 18 and
        // bottom 12 + (6 − 0) = 18. The next call then gives 18 + (12 − 10) = 20.
        h.updatePadding(10, 6);
        assertEquals(18, button.getPaddingTop());
        assertEquals(18, button.getPaddingBottom());
        // updatePadding installed a fresh ripple, so the background captured earlier is no longer
        // the one in use.
        assertNotSame(ripple, button.getBackground());
        ColorDrawable own = new ColorDrawable(Color.BLACK);
        button.setBackgroundDrawable(own);
        h.updatePadding(12, 6); // a background set by the app stays; the padding still moves
        assertSame(own, button.getBackground());
        assertEquals(20, button.getPaddingTop());
        h.useSurfaceColor = true; // the app theme's colorSurface strokes the surface layer
        h.updateColors();
        // The expected colour is whatever colorSurface resolves to in the Robolectric activity's
        // theme.
        assertEquals(0xFFFAFAFA, h.getContentLayer(true).strokeColorNow);
    }

    @Test public void flexNodeStyle() {
        // An empty anonymous subclass is enough here, because every setter used below is
        // inherited.
        FlexNodeBase node = new FlexNodeBase() { };
        node.setAlignItems(AlignValue.CENTER);
        node.setFlexDirection(FlexDirectionValue.ROW);
        node.setJustifyContent(JustifyValue.SPACE_BETWEEN);
        node.setPositionType(PositionTypeValue.ABSOLUTE);
        // A second flexDirection call replaces the first, so the stored value is the
        // COLUMN_REVERSE one.
        node.setFlexDirection(FlexDirectionValue.COLUMN_REVERSE);
        // The style map is keyed by the node's native handle, and each setter writes one entry
        // into it.
        Map<String, Number> style = YogaNative.values.get(node.node.c);
        assertEquals(2, style.get("alignItems"));
        assertEquals(1, style.get("flexDirection"));
        assertEquals(3, style.get("justifyContent"));
        assertEquals(2, style.get("positionType"));
        // Display was never set, so it has no entry at all rather than a default.
        assertNull(style.get("display"));
        // Every node is expected to point at the shared defaultConfig, whose own entries are
        // looked up under its pointer.
        long config = FlexNodeBase.defaultConfig.nativePointer;
        assertEquals(config, style.get("config"));
        assertEquals(0f, YogaNative.values.get(config).get("pointScaleFactor"));
        assertEquals(Integer.MAX_VALUE, YogaNative.values.get(config).get("errata"));
        // Each new node gets its own handle, so style maps are never shared between nodes.
        assertNotEquals(node.node.c, new FlexNodeBase() { }.node.c);
    }

    @Test public void typeTokenSupplier() {
        assertEquals(Reflection.typeOf(String.class), TypeTokenSupplier.TYPE_STRING_B.invoke());
        KType nullable = (KType) TypeTokenSupplier.TYPE_NULLABLE_STRING_C.invoke();
        assertTrue(nullable.isMarkedNullable());
        // The nullable token must stay distinct from the plain String token even though both name
        // the same class.
        assertNotEquals(TypeTokenSupplier.TYPE_STRING_B.invoke(), nullable);
        KType file = (KType) TypeTokenSupplier.TYPE_FILE_E.invoke();
        // The classifier is converted from a KClass to a Java class so it can be compared with
        // FileSystemFile.
        assertEquals(FileSystemFile.class, JvmClassMappingKt.getJavaClass((KClass) file.getClassifier()));
        assertEquals(file, new TypeTokenSupplier(42).invoke()); // a bad index falls back to the file token
    }

    @Test public void fileWalkIterator() throws Exception {
        File dir = tmp.newFolder("d"), a = new File(dir, "a"), b = new File(dir, "b"), gone = new File(dir, "gone");
        assertTrue(a.createNewFile() && b.createNewFile());
        List<Object> failures = new ArrayList<>();
        TreeWalk walk = new TreeWalk(dir, (f, e) -> { failures.add(e); return Unit.INSTANCE; });
        FileWalkIterator it = new FileWalkIterator(new TreeWalkIterator(walk), dir);
        // The two files are compared as a set, so their relative order is not tested. They must,
        // however, both come before the directory.
        assertEquals(new HashSet<>(Arrays.asList(a, b)), new HashSet<>(Arrays.asList(it.next(), it.next())));
        // The directory itself is returned after its children, and null then signals the end of
        // the walk.
        assertEquals(dir, it.next());
        assertNull(it.next());
        assertTrue(failures.isEmpty());
        // The same TreeWalk is reused, so its failure handler keeps appending to the shared
        // failures list.
        FileWalkIterator unlistable = new FileWalkIterator(new TreeWalkIterator(walk), gone);
        // A directory that cannot be listed is still returned once, and then the walk ends.
        assertEquals(gone, unlistable.next());
        assertNull(unlistable.next());
        // Exactly one failure means the first walk reported none and the missing directory
        // reported one.
        assertEquals(1, failures.size());
        assertEquals(gone, ((DirectoryAccessException) failures.get(0)).getFile());
    }

    @Test public void pairIterator() {
        Map<Object, Object> owner = new HashMap<>();
        PairIterator it = new PairIterator(owner::put);
        // The array is read as flat alternating key and value slots, so four slots give two
        // entries.
        it.reset(new Object[] {"k0", 1, "k1", 2});
        Map.Entry e = (Map.Entry) it.next();
        assertEquals(new AbstractMap.SimpleEntry<>("k0", 1), e);
        assertEquals(new AbstractMap.SimpleEntry<>("k1", 2), it.next());
        assertFalse(it.hasNext());
        // Changing an entry's value writes back through the owner::put callback, which is why the
        // owner map shows the new value.
        e.setValue(5);
        assertEquals(5, owner.get("k0"));
    }

    @Test public void parameters() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("a", null);
        m.put("b", null);
        Parameters p = new Parameters(m);
        List<Object> pairs = new ArrayList<>();
        // Entries arrive as kotlin Pairs in the map's insertion order, and null values are kept.
        p.forEach(pairs::add);
        assertEquals(Arrays.asList(new Pair<>("a", null), new Pair<>("b", null)), pairs);
        // Equality and hashCode follow the wrapped entries, so a HashMap copy with the same
        // entries compares equal.
        assertEquals(new Parameters(new HashMap<>(m)), p);
        assertEquals(m.hashCode(), p.hashCode());
        assertEquals(Parameters.EMPTY, new Parameters(new HashMap<>()));
        assertNotEquals(Parameters.EMPTY, p);
        assertEquals("Parameters(entries={a=null, b=null})", p.toString());
        m.put("c", 1);
        // The test expects iterator to throw once the map the Parameters was built from gains an
        // entry.
        assertThrows(UnsupportedOperationException.class, p::iterator);
    }

    @Test public void intArrayAdapter() {
        int[] data = {5, -1, 7, 0, 9, 12, 3, 4, 100, 8, 6, 11};
        List<Integer> written = new ArrayList<>();
        // The writer asserts that each index equals the count written so far, so encode must visit
        // indices 0, 1, 2 and so on in order with none skipped.
        IntArrayAdapter.instance.encode((i, v, d) -> assertTrue(i == written.size() && written.add(v)), data);
        // decode is given only a reader and a length of 12, and must rebuild the same array from
        // what was written.
        assertArrayEquals(data, (int[]) IntArrayAdapter.instance.decode((d, i) -> written.get(i), data.length));
        written.clear();
        // The count of 3 limits writeAll to the first three elements.
        IntArrayAdapter.instance.writeAll((i, v, d) -> written.add(v), data, 3);
        assertEquals(Arrays.asList(5, -1, 7), written);
    }

    @Test public void timedPayload() throws Exception {
        Payload body = new Payload(new byte[] {1});
        TimedPayload msg = TimedPayload.newBuilder().setPayload(body).setTimestamp(42L).build();
        assertSame(body, field(msg, "payload_"));
        assertEquals(42L, field(msg, "timestamp_"));
        // Both fields set gives presenceBits 3; setting only the timestamp gives 2; the default
        // instance has 0.
        assertEquals(3, field(msg, "presenceBits"));
        TimedPayload stamped = TimedPayload.newBuilder().setTimestamp(7L).build();
        assertEquals(2, field(stamped, "presenceBits"));
        // Selector 6 returns the default instance registered in
        // GeneratedMessageLite.defaultInstances, which must be a separate object from msg.
        TimedPayload def = (TimedPayload) msg.dynamicMethod(6);
        assertSame(def, GeneratedMessageLite.defaultInstances.get(TimedPayload.class));
        assertNotSame(def, msg);
        assertEquals(0, field(def, "presenceBits"));
        assertEquals((byte) 1, msg.dynamicMethod(1));
        // Selector 3's message info carries that same default instance.
        assertSame(def, ((RawMessageInfo) msg.dynamicMethod(3)).defaultInstance);
    }

    @Test public void flagsProperty() {
        assertEquals(5, FlagsProperty.INSTANCE.get(new MetadataElement(5)));
        assertEquals("flags", FlagsProperty.INSTANCE.getName());
    }

    @Test public void constantsHolder() {
        assertEquals(6, ConstantsHolder.primaryDefault.tag);
        assertEquals(5, ConstantsHolder.secondaryDefault.tag);
    }

    @Test public void serializerProvider() {
        assertSame(ProvidedTypeSerializer.INSTANCE, new SerializerProvider().serializer());
    }

    @Test public void resultMapping() {
        // Each CheckStatus ordinal maps to a case label from 1 to 3 in the order checked below.
        int[] map = ResultMapping.$SwitchMap$unnamed$CheckStatus;
        assertEquals(1, map[CheckStatus.NOT_PASSED.ordinal()]);
        assertEquals(2, map[CheckStatus.PASSED.ordinal()]);
        assertEquals(3, map[CheckStatus.NOT_APPLICABLE.ordinal()]);
    }

    @Test public void exceptions() throws Exception {
        QuietTimeoutException timeout = new QuietTimeoutException("slow");
        assertTrue(timeout instanceof TimeoutException);
        // The stack trace must be empty, so constructing this exception records no frames.
        assertEquals(0, timeout.getStackTrace().length);
    }

    @Test public void stateHolderWrapper() {
        StateSource source = new StateSource() { };
        assertSame(source, new StateHolderWrapper(source).source);
    }

    @Test public void lifecycleCallbackObserver() {
        List<String> calls = new ArrayList<>();
        LifecycleRegistry registry = new LifecycleRegistry(new LifecycleSource() { });
        registry.addObserver(new LifecycleCallbackObserver(new LifecycleCallback() {
            public void onCreated() { calls.add("created"); }
            public void onStarted() { calls.add("started"); }
        }));
        // Every lifecycle event is fed in declaration order, and the callback must still see only
        // created and then started, each once.
        for (LifecycleRegistry.Event e : LifecycleRegistry.Event.values()) registry.handleLifecycleEvent(e);
        assertEquals(Arrays.asList("created", "started"), calls);
    }

    @Test public void backCallbackFactory() {
        int[] backs = {0};
        BackCallbackFactory factory = new BackCallbackFactory();
        OnBackInvokedCallback callback = factory.create(() -> backs[0]++);
        callback.onBackInvoked();
        callback.onBackInvoked();
        assertEquals(2, backs[0]);
        // Each create call wraps its runnable in a new callback object.
        assertNotSame(callback, factory.create(() -> backs[0]++));
    }

    @Test public void connectionResultCallback() {
        List<ConnectionOutcome> reports = new ArrayList<>();
        a client = new a(reports::add);
        // Status 0 must produce the shared DEFAULT_RESULT. Status 16 must produce an outcome
        // carrying 16, and exactly two reports must arrive.
        new ConnectionResultCallback(client, 0, null).deliver();
        new ConnectionResultCallback(client, 16, null).deliver();
        assertSame(ConnectionOutcome.DEFAULT_RESULT, reports.get(0));
        assertEquals(16, reports.get(1).statusCode);
        assertEquals(2, reports.size());
    }
}
