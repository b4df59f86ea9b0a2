/*
 * Robolectric tests pin the observable behaviour of several UI helpers by building each object
 * directly and asserting on what it records or returns. Callbacks append to local lists, so each
 * assertion shows how many times and with which values the code called back. The helpers `size`
 * and `step` set up inputs that would be awkward to build inline. No state is shared between
 * tests.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.Shader;
import android.text.TextPaint;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiPiecesTest {
    @Test
    public void composableContentLambda() {
        List<Object> rendered = new ArrayList<>();
        ContentScope scope = new ContentScope();
        Function1 content = rendered::add;
        UiComposer c = new UiComposer();
        ComposableContentLambda body = new ComposableContentLambda(new ContentState(), scope, content);
        c.compose(body);
        // The first composition calls content once, with the scope as its argument.
        assertEquals(asList(scope), rendered);
        c.compose((k, f) -> body.invoke(k, 2));
        c.compose((k, f) -> new ComposableContentLambda(new ContentState(), scope, content, 0).invoke(k, 2));
        // Two further compositions add only one render, so one of the two invocations with second
        // argument 2 does not reach content.
        assertEquals(asList(scope, scope), rendered);
    }

    /**
     * Packs width bits into the high 32 bits and height bits into the low 32. The mask stops a
     * height with its sign bit set from sign-extending ones over the width.
     */
    static long size(float w, float h) { return ((long) Float.floatToRawIntBits(w) << 32) | (Float.floatToRawIntBits(h) & 0xffffffffL); }

    @Test
    public void shaderTextStyle() {
        List<String> made = new ArrayList<>();
        ShaderSource source = new ShaderSource() {
            @Override public Shader createShader(float w, float h) { made.add(w + "x" + h); return new LinearGradient(0, 0, w, h, 0, -1, Shader.TileMode.CLAMP); }
        };
        ShaderTextStyle span = new ShaderTextStyle(source, 0.5f);
        TextPaint paint = new TextPaint();
        span.updateDrawState(paint);
        // An alpha factor of 0.5 gives 0.5 × 255 = 127.5, which the span stores as 128.
        assertEquals(128, paint.getAlpha());
        // Before any size is known, the span sets no shader.
        assertNull(paint.getShader());
        span.sizeState.setValue(new PackedSize(size(100, 20)));
        span.updateDrawState(paint);
        span.updateDrawState(paint);
        assertNotNull(paint.getShader());
        // Two draws at the same 100×20 size build the shader only once.
        assertEquals(asList("100.0x20.0"), made);
        span.sizeState.setValue(new PackedSize(size(0, 20)));
        span.updateDrawState(paint);
        // A zero width removes the shader instead of building one.
        assertNull(paint.getShader());
        new ShaderTextStyle(source, Float.NaN).updateDrawState(paint);
        // A NaN factor leaves the paint's earlier alpha of 128 unchanged.
        assertEquals(128, paint.getAlpha());
        new ShaderTextStyle(source, 3f).updateDrawState(paint);
        // A factor of 3 is clamped to full opacity, 255.
        assertEquals(255, paint.getAlpha());
    }

    /**
     * Runs one frame with the state at `from` and the animation at `value`. It returns every delta
     * passed to the callback, then the final state, then whether the scope is still running.
     */
    static List<Object> step(int mode, float target, float from, float value, DeltaConsumer consumer) {
        List<Object> out = new ArrayList<>();
        FloatHolder state = new FloatHolder();
        state.value = from;
        AnimationScope scope = new AnimationScope(StateUtils.mutableState(value));
        new AnimateToValueAction(target, state, consumer, d -> out.add(d), mode).invoke(scope);
        out.add(state.value);
        out.add(scope.running);
        return out;
    }

    @Test
    public void animateToValueAction() {
        DeltaConsumer all = d -> d;
        // In mode 0, moving from 10 to 14 reports a delta of 4 and keeps running toward 20.
        assertEquals(asList(4f, 14f, true), step(0, 20, 10, 14, all));
        // Overshooting to 25 is cut at the target, so the delta is 20 − 14 = 6 and the animation
        // stops.
        assertEquals(asList(6f, 20f, false), step(0, 20, 14, 25, all));
        assertEquals(asList(-5f, -20f, false), step(0, -20, -15, -30, all));
        // In mode 1, a step short of the target reports 5 and keeps running.
        assertEquals(asList(5f, 5f, true), step(1, 10, 0, 5, all));
        // When the consumer accepts only 3 of the 5, the state moves by 3 and the animation stops.
        assertEquals(asList(3f, 3f, false), step(1, 10, 0, 5, d -> Math.min(d, 3f)));
        assertEquals(asList(10f, 10f, false), step(1, 10, 0, 12, all));
        // A consumer that cancels yields a 0 delta, leaves the state at 0 and stops the animation.
        assertEquals(asList(0f, 0f, false), step(1, 10, 0, 5, d -> { throw new CancellationException(); }));
    }

    @Test
    public void contentAlignment() {
        assertEquals("[CENTER, LEADING, TRAILING, TOP, BOTTOM, TOP_LEADING, TOP_TRAILING, BOTTOM_LEADING, BOTTOM_TRAILING]",
                asList(ContentAlignment.values()).toString());
        // Code that stores ordinals depends on this order, for example TOP_LEADING at 5.
        assertEquals(5, ContentAlignment.valueOf("TOP_LEADING").ordinal());
        assertNotNull(ContentAlignment.Companion);
        assertThrows(IllegalArgumentException.class, () -> ContentAlignment.valueOf("MIDDLE"));
    }

    @Test
    public void scrollState() {
        ScrollState s = new ScrollState();
        ScrollState same = new ScrollState(new Point(0, 0), 0, 0, new Point(-1, -1), false, true, 0.985f, false);
        // The no-argument constructor matches these explicit defaults.
        assertEquals(same, s);
        assertEquals(same.hashCode(), s.hashCode());
        assertEquals("ReactScrollViewScrollState(finalAnimatedPositionScroll=Point(0, 0), scrollAwayPaddingTop=0, scrollAwayPaddingBottom=0, "
                + "lastStateUpdateScroll=Point(-1, -1), isCanceled=false, isFinished=true, decelerationRate=0.985, isUpdatedByScroll=false)", s.toString());
        int h = s.hashCode();
        s.isCanceled = true;
        assertNotEquals(same, s);
        // isCanceled is mutable and feeds both equals and hashCode, so changing it moves the
        // object's hash.
        assertNotEquals(h, s.hashCode());
        ScrollState nulls = new ScrollState(null, 0, 0, null, false, true, 0.985f, false);
        assertEquals(nulls, new ScrollState(null, 0, 0, null, false, true, 0.985f, false));
        // Null points compare equal, but hashCode throws on them.
        assertThrows(NullPointerException.class, () -> nulls.hashCode());
    }
}
