/*
 * Tests MultiActionFunction, a two-argument function whose behaviour is chosen by the integer kind
 * passed to its constructor, by invoking each kind on sample arguments and checking what comes
 * back. The run helper builds a fresh instance per call. Kinds that emit layout are instead handed
 * to UiComposer as content, through compose or inGroup, and checked through the composed node tree
 * and its restart scopes. The kinds covered include a binding factory, context joining, combining
 * and folding, composable slots and a loading indicator, position clamping, a replacing file move,
 * typed ReadableMap reads, font assets and modifier combination.
 */
package unnamed;

import static org.junit.Assert.*;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.menunz.restaurant.R;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MultiActionFunctionTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each call builds a new instance, so nothing carries over between runs of the same kind.
     */
    private static Object run(int kind, Object a, Object b) { return new MultiActionFunction(kind).invoke(a, b); }
    private static UiComposer compose(int kind) { UiComposer c = new UiComposer(); c.compose(new MultiActionFunction(kind)); return c; }
    /**
     * Throws IndexOutOfBoundsException when the parent has no child at index i.
     */
    private static LayoutNode node(LayoutNode parent, int i) { return (LayoutNode) parent.children.get(i); }
    /**
     * The name given here is what toString returns, so joined and combined contexts can be
     * compared as plain strings.
     */
    private static ContextElement el(ContextKey key, String name) {
        return new ContextElement() { public ContextKey getKey() { return key; } public String toString() { return name; } };
    }
    /** Content that runs kind with the given changed flags inside one group. */
    private static Function2 inGroup(int kind, int flags) {
        // Opens replace group 1, runs kind with the composer as the first argument and the flags
        // as the second, then closes the group. Each compose uses the same key, so the composer
        // can match the group across passes.
        return (c, x) -> { ((UiComposer) c).startReplaceGroup(1); run(kind, c, flags); ((UiComposer) c).end(false); return Unit.INSTANCE; };
    }

    @Test public void presenterBindingFactory() {
        ActivityProvider provider = () -> null;
        ErrorPresenter presenter = (failure, listener) -> { };
        PresenterBinding b = (PresenterBinding) run(0, provider, presenter);
        assertSame(provider, b.activityProvider);
        assertSame(presenter, b.presenter);
    }

    @Test public void contextElementJoin() {
        // An empty accumulator yields the element's name alone, and a non-empty one gets ", " and
        // the name appended.
        assertEquals("A", run(1, "", el(new ContextKey("a"), "A")));
        assertEquals("A, B", run(1, "A", el(new ContextKey("b"), "B")));
    }

    @Test public void emptyComposableSlots() {
        for (int kind : new int[] {2, 3, 5, 7}) {
            UiComposer c = new UiComposer();
            // Kind 4 first emits the error icon as the root's only child, so each slot kind has
            // something to remove.
            c.compose(inGroup(4, 0));
            c.compose(inGroup(kind, 2)); // unchanged: the group is skipped and keeps the icon
            assertEquals(1, c.root.children.size());
            c.compose(inGroup(kind, 3)); // runs: the slot emits nothing, so the icon goes
            assertEquals(0, c.root.children.size());
        }
    }

    @Test public void errorIconComposable() {
        LayoutNode icon = node(compose(4).root, 0);
        // The icon's modifier records the error drawable and the default tint, with null in the
        // third position.
        assertEquals(new ModifierElement("Icon", new PainterSource(R.drawable.error), null, IconComposables.DEFAULT_TINT), icon.modifier);
    }

    @Test public void loadingIndicatorComposable() {
        UiComposer c = compose(6);
        LayoutNode column = node(c.root, 0);
        assertEquals(new StackPolicy("Column", Arrangements.top, Alignments.centeredHorizontally, false), column.measurePolicy);
        assertEquals(new ModifierElement("Fill", Sizing.VERTICAL, 1f), column.modifier);
        // inits counts how often the column node was initialised.
        assertEquals(1, column.inits);
        assertEquals(new ModifierElement("CircularProgressIndicator", ProgressIndicators.DEFAULT_COLOR, 4f, 0L, 2, 4f), node(column, 0).modifier);
        // A second composition with the same kind must reuse the column node and not add a second
        // indicator inside it.
        c.compose(new MultiActionFunction(6));
        assertSame(column, node(c.root, 0));
        assertEquals(1, column.children.size());
    }

    @Test public void contextPlusCombiner() {
        ContextKey ka = new ContextKey("a");
        ContextElement a = el(ka, "A"), a2 = el(ka, "A2"), b = el(new ContextKey("b"), "B");
        ContextInterceptor i = new ContextInterceptor() { public String toString() { return "I"; } };
        // Combining two elements that share a key keeps the right-hand one.
        assertSame(a2, run(8, a, a2));
        // Building (I + A) + B prints the interceptor last. Adding A2 then replaces A by key and
        // places it after B, giving [B, A2, I].
        ExecutionContext ctx = (ExecutionContext) run(8, run(8, i, a), b);
        assertEquals("[A, B, I]", ctx.toString());
        assertEquals("[B, A2, I]", ctx.plus(a2).toString());
        // With one element beside the interceptor, the result is still a context that lists both.
        assertEquals("[A, I]", run(8, a, i).toString());
    }

    @Test public void booleanPassthroughFold() {
        // Kind 9 returns the boolean accumulator unchanged whatever the element is, null included.
        assertEquals(true, run(9, true, el(new ContextKey("a"), "A")));
        assertEquals(false, run(9, false, null));
    }

    @Test public void contextFoldAdd() {
        ContextElement a = el(new ContextKey("a"), "A"), b = el(new ContextKey("b"), "B");
        // Kinds 10 and 11 both add the element. Folding onto EmptyContext returns the element
        // itself, not a wrapping context.
        assertEquals("[A, B]", run(10, a, b).toString());
        assertEquals("[A, B]", run(11, a, b).toString());
        assertSame(a, run(10, EmptyContext.INSTANCE, a));
    }

    @Test public void recomposeRestartLambdas() {
        // Each of these kinds, composed at the root, registers a restart scope whose update block
        // is an instance of the same kind. Invalidating and recomposing must then keep the same
        // node.
        int[] kinds = {12, 27, 28};
        String[] names = {"CircularProgressIndicator", "Hierarchy", "Orientation"};
        for (int k = 0; k < 3; k++) {
            UiComposer c = compose(kinds[k]);
            RecomposeScope scope = c.rootGroup.children.get(0).scope;
            assertEquals(kinds[k], ((MultiActionFunction) scope.updateBlock).kind);
            LayoutNode before = node(c.root, 0);
            scope.invalidate();
            c.recompose();
            assertSame(before, node(c.root, 0));
            assertEquals(names[k], ((ModifierElement) before.modifier).name);
        }
    }

    @Test public void positionClamp() {
        Scope scope = new Scope() { };
        // Only the middle component is clamped, to -0.5..0.5: 0.8 becomes 0.5 and -3 becomes -0.5.
        // The outer components, such as -2 and 9, pass through.
        assertEquals(Arrays.asList(1f, 0.5f, -2f), run(13, scope, new Position(1f, 0.8f, -2f)));
        assertEquals(Arrays.asList(0f, -0.5f, 9f), run(13, scope, new Position(0f, -3f, 9f)));
        assertEquals(Arrays.asList(0f, 0.25f, 0f), run(13, scope, new Position(0f, 0.25f, 0f)));
    }

    @Test public void moveFileReplacing() throws Exception {
        Path src = tmp.newFile("a").toPath(), dst = tmp.newFile("b").toPath();
        Files.write(src, "new".getBytes());
        Files.write(dst, "old".getBytes());
        // Kind 14 moves src over the existing dst. A second move, with src gone, surfaces
        // NoSuchFileException wrapped in UncheckedIOException.
        run(14, (FileLike) () -> src, (FileLike) () -> dst);
        assertEquals("new", new String(Files.readAllBytes(dst)));
        assertFalse(Files.exists(src));
        UncheckedIOException e = assertThrows(UncheckedIOException.class, () -> run(14, (FileLike) () -> src, (FileLike) () -> dst));
        assertTrue(e.getCause() instanceof NoSuchFileException);
    }

    @Test public void readableMapTypedRead() {
        ReadableMap inner = new ReadableMap();
        ReadableMap m = new ReadableMap().put("b", true).put("d", 2.5).put("i", 7).put("m", inner).put("s", "x")
            .put("a", Arrays.asList(1, 2)).put("n", null);
        // Kinds 15 to 22 each read one key by type. Kind 22 is true for a null value and for a
        // missing key, while a string read of a missing key throws IllegalArgumentException.
        assertEquals(true, run(15, m, "b"));
        assertEquals(ReadableType.Map, run(16, m, "m"));
        assertEquals(2.5, run(17, m, "d"));
        assertEquals("x", run(18, m, "s"));
        assertEquals(7, run(19, m, "i"));
        assertSame(inner, run(20, m, "m"));
        assertEquals(Arrays.asList(1, 2), run(21, m, "a"));
        assertEquals(true, run(22, m, "n"));
        assertEquals(false, run(22, m, "s"));
        assertEquals(true, run(22, m, "missing"));
        assertThrows(IllegalArgumentException.class, () -> run(18, m, "missing"));
    }

    @Test public void assetFontDescriptor() {
        WeightValue w = new WeightValue(600);
        // The first argument becomes a path under fonts/, while weight and style come from the
        // second argument; its other.ttf path is dropped.
        FontAsset f = (FontAsset) run(23, "bold.ttf", new FontAsset("other.ttf", w, 1));
        assertEquals("fonts/bold.ttf", f.path);
        assertSame(w, f.getWeight());
        assertEquals(1, f.getStyle());
    }

    @Test public void applyModifierSpec() {
        UiModifier base = new ModifierElement("Base");
        ModifierSpec spec = new ModifierSpec() { };
        // A non-empty base is combined with the spec, while an empty base yields the spec itself.
        assertEquals(new CombinedModifier(base, spec), run(24, base, spec));
        assertSame(spec, run(25, EmptyModifier.instance, spec));
    }

    @Test public void sizeModifierWithDensity() {
        UiModifier base = new ModifierElement("Base");
        // The density value is wrapped in a Density element that is combined after the base.
        assertEquals(new CombinedModifier(base, new ModifierElement("Density", 2f)), run(26, base, new DensityInfo(2f)));
    }

    @Test public void applyStyle() {
        UiModifier base = new ModifierElement("Base");
        UiModifier styled = new CombinedModifier(base, new ModifierElement("Style", "bold", null));
        assertEquals(styled, run(29, base, new StyleSpec("bold")));
        // Kind 99 gives the same styled result as kind 29.
        assertEquals(styled, run(99, base, new StyleSpec("bold")));
    }
}
