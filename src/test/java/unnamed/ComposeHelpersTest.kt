/*
 * Runs composition helpers through UiComposer, which keeps the slot groups and layout nodes each
 * pass creates so the tests can inspect them after the pass. dump turns a node tree into compact
 * text so whole layouts can be compared as strings. The tests cover remembered and keyed effects,
 * a lazy column's node and modifier chain, the component column's shape for each header case, and
 * which parts skip or restart when state or inputs change.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J17-J19 of PurchaseHybridUtils.kt run on the composer stand-in, which keeps the slots and nodes they make. */
@RunWith(RobolectricTestRunner::class)
class ComposeHelpersTest {
    /**
     * Runs one composition pass whose root lambda casts its first argument back to UiComposer and
     * hands it to f; the second lambda argument is ignored.
     */
    private fun UiComposer.run(f: (UiComposer) -> Unit) = compose { k: Any?, _: Any? -> f(k as UiComposer) }
    /**
     * Flattens a modifier chain by walking CombinedModifier outer before inner. The empty modifier
     * and null contribute nothing, so the result lists the real elements in chain order.
     */
    private fun els(m: Any?): List<Any> = if (m is CombinedModifier) els(m.outer) + els(m.inner) else listOfNotNull(m?.takeIf { it !== EmptyModifier.instance })
    /**
     * Throws NoSuchElementException from first if the node's modifier has no Text element.
     */
    private fun textEl(n: Any?) = els((n as LayoutNode).modifier).filterIsInstance<ModifierElement>().first { it.name == "Text" }
    /** A node tree as text: texts in quotes, image, elevated box, button, else the measure policy's kind; children in brackets. */
    private fun dump(n: Any?): String {
        val l = n as LayoutNode
        // The first modifier element that maps to a label wins. Only when none does is the measure
        // policy used: a StackPolicy by its kind, any other policy by its class's simple name.
        val label = els(l.modifier).firstNotNullOfOrNull {
            when {
                it is ModifierElement && it.name == "Text" -> "'${it.args[0]}'"
                it is ModifierElement && it.name == "Clickable" -> "btn"
                it is PaintElement -> "img:${it.painter.source}"
                it is ElevationElement -> "box${it.elevation}"
                else -> null
            }
        } ?: (l.measurePolicy as? StackPolicy)?.kind ?: l.measurePolicy?.javaClass?.simpleName
        // Children are rendered recursively inside brackets, so a node with no children prints
        // only its label.
        return label + if (l.children.isEmpty()) "" else l.children.joinToString(",", "[", "]") { dump(it) }
    }
    /**
     * Composes s with one fixed set of style and layout arguments, so text nodes show up in dump
     * as just the quoted string.
     */
    private fun text(c: Any?, s: String) = TextSupport.text(s, EmptyModifier.instance, 0, TypographySet().body, 0, 400, null, null,
        TextAlignValue(3), false, true, false, c as UiComposer, 0, 0, 0)
    private val full = "Column[Column[box3.0[img:u://a],Leaf,'Pro',Box[''],Leaf],'Foot','Body',btn['buy']]"
    /**
     * Collects every recompose scope in a group tree, each parent's scope before its children's.
     */
    private fun scopes(g: UiComposer.Group): List<RecomposeScope> = listOfNotNull(g.scope) + g.children.flatMap { scopes(it) }
    /**
     * Buttons default to a single "buy"; a null uri gives a header style with no image URI.
     */
    private fun state(title: String, uri: String?, buttons: List<String> = listOf("buy")) =
        ComponentState(ComponentStyle(HeaderStyle(title, null, uri?.let(Uri::parse)), buttons, ComponentColors(7)), "Body", "Foot")

    @Test fun j17_rememberEffectHelpers() {
        val log = ArrayList<String>()
        val c = UiComposer()
        // The keys are 1, 1, 2. The second pass keeps the key-1 effect, and the third disposes it
        // before starting key 2, which gives on1, off1, on2.
        for (k in listOf(1, 1, 2)) c.run { rememberDisposableEffectOneKey(k, { _: Any? -> log += "on$k"; { log += "off$k" } }, it) }
        assertEquals(listOf("on1", "off1", "on2"), log)
        assertSame(c, requireComposition(c))
        // requireComposition returns its composer when it is non-null, and throws
        // IllegalStateException with the inconsistent-composition text on null.
        assertTrue(assertThrows(IllegalStateException::class.java) { requireComposition(null) }.message!!.contains("(Inconsistent composition)"))
        val clock = object : FrameClock {}
        val other = object : ContextElement { override fun getKey() = ContextKey("other") }
        // getMonotonicFrameClock finds the clock in a combined context and throws when the context
        // holds none.
        assertSame(clock, other.plus(clock).getMonotonicFrameClock())
        assertTrue(assertThrows(IllegalStateException::class.java) { other.getMonotonicFrameClock() }.message!!.startsWith("A MonotonicFrameClock is not available"))
    }

    @Test fun j17_keyedEffectsSideEffectsAndScope() {
        val log = ArrayList<String>()
        val jobs = ArrayList<Job>()
        val parent = Job()
        // With Unconfined dispatch each launched block runs up to its first suspension during the
        // pass. The parent job lets the test cancel everything at the end.
        val c = UiComposer(Dispatchers.Unconfined + parent)
        // Four passes with key pairs (1,1), (2,2), (2,2), (2,3).
        for ((a, b) in listOf(1 to 1, 2 to 2, 2 to 2, 2 to 3)) c.run {
            SpacerSupport.spacer(it, EmptyModifier.instance)
            // The side effect reads the root's child count when it runs. The count is 1 on every
            // pass, so the spacer is already in place and is not duplicated across passes.
            recordSideEffect(SideEffectAction { log += "side${c.root.children.size}" }, it)
            rememberDisposableEffectKeys(arrayOf(a, b), { _: Any? -> log += "d$a$b"; {} }, it)
            // Each launch records its own Job and then suspends forever, so it can end only by
            // cancellation.
            val block: suspend CoroutineScope.() -> Unit = { log += "l$a$b"; jobs += coroutineContext[Job]!!; awaitCancellation() }
            rememberLaunchedEffectTwoKeys(a, b, block as Function2<*, *, *>, it)
        }
        // Every key is compared on every pass: (2,2) twice restarts nothing, the second key alone restarts both.
        assertEquals(listOf("d11", "l11", "side1", "d22", "l22", "side1", "side1", "d23", "l23", "side1"), log)
        // Three launches were made: the (1,1) and (2,2) jobs were cancelled when their keys
        // changed, and the (2,3) job is still running.
        assertEquals(listOf(true, true, false), jobs.map { it.isCancelled })
        val scope = createDefaultEffectContext(c)
        parent.cancel()
        // The default effect scope sits under the composer's parent job, so cancelling the parent
        // stops both it and the live launch.
        assertFalse(scope.isActive)
        assertFalse(jobs[2].isActive)
    }

    @Test fun j18_lazyColumnLayout() {
        val c = UiComposer()
        val st = ListState()
        var runs = 0
        // Each item composes a text and bumps runs, so runs counts how often item content
        // executed.
        fun items(vararg keys: String) = { s: ListScope -> for (k in keys) s.item(k) { x: Any?, _: Any? -> runs++; text(x, k) } }
        val ab = items("a", "b")
        val (fling, bounds, over) = Triple(FlingConfig(), BoundsConfig(), OverscrollConfig())
        // One pass of lazyColumnLayout with fixed configs; only the content and the scroll flag
        // change between passes.
        fun pass(content: Function1<ListScope, Unit>, scroll: Boolean) = c.run {
            lazyColumnLayout(0, 0, fling, bounds, Alignments.centeredHorizontally, over, it, st,
                ModifierElement("M"), PaddingConfig(1f, 2f, 3f, 4f), content, scroll)
        }
        pass(ab, true)
        val list = c.root.children.single() as LayoutNode
        // A single list node with the ListMeasurePolicy, holding one text child per item.
        assertEquals("ListMeasurePolicy['a','b']", dump(list))
        assertSame(st, (list.measurePolicy as ListMeasurePolicy).state)
        // The caller's modifier comes first, then the list's own elements in this order.
        assertEquals(listOf("M", "Remeasurement", "AwaitPlacement", "LazySemantics", "PositionTracking", "Scrollable"),
            els(list.modifier).map { (it as ModifierElement).name })
        pass(ab, true)
        assertEquals(2, runs) // nothing changed: skipped
        st.firstVisible.setValue(1)
        c.recompose() // the item provider read the state: the restart lambda runs the list again
        assertEquals(4, runs)
        // The pass with new items and scrolling off updates the same node: the earlier list
        // reference loses its PositionTracking element.
        pass(items("b", "c"), false)
        assertEquals("ListMeasurePolicy['b','c']", dump(c.root.children.single()))
        assertFalse(els(list.modifier).any { (it as ModifierElement).name == "PositionTracking" })
    }

    @Test fun j19_componentColumn() {
        val c = UiComposer()
        // With a title and a URI, the header column holds the elevated image box before the title
        // text.
        c.run { componentColumn(state("Pro", "u://a"), {}, it, 0) }
        assertEquals(full, dump(c.root.children.single()))
        c.run { componentColumn(state("Pro", null), {}, it, 0) } // no URI: no image
        assertEquals("Column[Column[Leaf,'Pro',Box[''],Leaf],'Foot','Body',btn['buy']]", dump(c.root.children.single()))
        c.run { componentColumn(state(" ", null), {}, it, 0) } // blank title and no URI: no header, a 12dp spacer
        assertEquals("Column[Leaf,'Foot','Body',btn['buy']]", dump(c.root.children.single()))
    }

    @Test fun j19_skipsAndRestarts() {
        val c = UiComposer()
        val buttons = mutableListOf("buy")
        val st = state("Pro", "u://a", buttons)
        val actions = ComponentActions {}
        c.run { componentColumn(st, actions, it, 0) }
        // Mutating the list inside the state does not invalidate anything, so the skipped pass
        // below still shows one button.
        buttons += "restore"
        c.run { componentColumn(st, actions, it, 0) } // same state and actions: skipped
        assertEquals(full, dump(c.root.children.single()))
        st.selected.setValue(true)
        c.recompose() // only the header read the selection: it restarts with a raised image box
        assertEquals("Column[Column[box8.0[img:u://a],Leaf,'Pro',Box[''],Leaf],'Foot','Body',btn['buy']]", dump(c.root.children.single()))
        c.rootGroup.children[0].scope.invalidate()
        c.recompose() // the column's restart lambda runs it again
        // drop(3) skips the nodes before the buttons. The restart read the list again and so picks
        // up the restore button added earlier.
        assertEquals("btn['buy'],btn['restore']", c.root.children.single().let { (it as LayoutNode).children.drop(3).joinToString(",") { n -> dump(n) } })
        c.run { componentColumn(state("Pro", "u://b"), actions, it, 0) } // a new URI reaches the image content
        val tree = dump(c.root.children.single())
        assertEquals(full.replace("u://a", "u://b"), tree)
        // Scopes are invalidated in reverse collection order, so child scopes come before their
        // parents.
        scopes(c.rootGroup).reversed().forEach { it.invalidate() }
        c.recompose() // every restart lambda, innermost first, rebuilds the same tree
        assertEquals(tree, dump(c.root.children.single()))
    }

    @Test fun j19_themedContent() {
        val c = UiComposer()
        val title = TextStyleSpec(TypographyToken.TitleLarge, 30f)
        val theme = ThemeConfig(TypographySet(title = title))
        var runs = 0
        val content = ComposableContent({ k: Any?, _: Any? -> runs++; componentColumn(state("Pro", null), {}, k as UiComposer, 0) }, true, 5)
        // Two passes with the same theme and content object.
        repeat(2) { c.run { themedContent(theme, content, it, 0) } }
        assertEquals(1, runs) // same theme and content: skipped
        // The title text is the second child of the header column, which is the first child of the
        // root column.
        val titleNode = ((c.root.children.single() as LayoutNode).children[0] as LayoutNode).children[1]
        // The first four Text arguments are the title, 7L traced from ComponentColors(7), the
        // theme's title style and 600.
        assertEquals(listOf("Pro", 7L, title, 600), textEl(titleNode).args.take(4))
        c.rootGroup.children[0].scope.invalidate()
        c.recompose()
        assertEquals(2, runs)
        // withStyledModifier combines the receiver as outer with a paint element for the painter,
        // with center alignment, the given scale mode and tint, and 1f.
        assertEquals(CombinedModifier(ModifierElement("A"), PaintElement(PainterSource(1), Alignments.center, ScaleMode.Fit, 1f, TintFilter.none)),
            ModifierElement("A").withStyledModifier(PainterSource(1), ScaleMode.Fit, TintFilter.none, 0))
    }
}
