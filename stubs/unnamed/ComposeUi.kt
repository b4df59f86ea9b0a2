// Stand-ins for Compose UI/foundation/material3 pieces PurchaseHybridUtils.kt calls: modifiers, Box/Column policies,
// Spacer, Text, theme locals, scroll and the LazyColumn machinery. They emit layout nodes through the composer; nothing is drawn.
package unnamed

@Suppress("UNCHECKED_CAST")
inline fun <T> UiComposer.rememberSlot(make: () -> T): T {
    var v = rememberedValue()
    if (v === EmptySlot.marker) {
        v = make()
        updateRememberedValue(v)
    }
    return v as T
}

/** Compose UI Layout(): one reusable layout node with [policy] and [modifier]; [content] is composed inside it. */
fun emitLayout(composer: UiComposer, modifier: UiModifier, policy: Any?, content: () -> Unit = {}) {
    val keyHash = composer.compoundKeyHash
    val localMap = composer.currentLocalMap()
    val materialized = ModifierSupport.materialize(composer, modifier)
    composer.startReusableNode()
    if (composer.inserting) composer.createNode(NodeOps.Constructor) else composer.useNode()
    NodeUpdater.set(composer, policy, NodeOps.SetMeasurePolicy)
    NodeUpdater.set(composer, localMap, NodeOps.SetResolvedCompositionLocals)
    NodeUpdater.set(composer, keyHash, NodeOps.SetCompositeKeyHash)
    NodeUpdater.initialize(composer, NodeOps.SetCompositionMetadata)
    NodeUpdater.set(composer, materialized, NodeOps.SetModifier)
    content()
    composer.end(true)
}

internal val leafPolicy = StackPolicy("Leaf", null, null, false)

data class ElevationElement(val elevation: Float) : UiModifier
data class PaintElement(val painter: PainterSource, val alignment: AlignmentSpec, val scale: ScaleMode, val alpha: Float, val tint: TintFilter) : UiModifier
/** What a painter draws: an image Uri or a resource id. */
data class PainterSource(val source: Any?)
enum class ScaleMode { Fit, Crop }
/** A colour filter; colour 0 means none. */
data class TintFilter(val color: Long) { companion object { @JvmField val none = TintFilter(0) } }

object BoxSupport {
    @JvmStatic fun measurePolicy(alignment: AlignmentSpec, propagateMinConstraints: Boolean): MeasurePolicyRef =
        StackPolicy("Box", null, alignment, propagateMinConstraints)
}

object ColumnSupport {
    @JvmStatic fun measurePolicy(arrangement: Any?, alignment: AlignmentSpec, composer: UiComposer, changed: Int): LayoutPolicy =
        MeasurePolicies.measurePolicy(arrangement, alignment, composer, changed)
}

class ColumnScopeHolder private constructor() {
    fun weight(modifier: UiModifier, weight: Float, fill: Boolean): UiModifier {
        require(weight > 0f) { "invalid weight $weight; must be greater than zero" }
        return modifier.then(ModifierElement("Weight", weight, fill))
    }
    companion object { @JvmField val instance = ColumnScopeHolder() }
}

object SizeModifiers {
    @JvmField val wrapHeight: UiModifier = ModifierElement("WrapHeight")
    @JvmStatic fun fillWidth(modifier: UiModifier, fraction: Float) = modifier.then(ModifierElement("FillWidth", fraction))
    @JvmStatic fun height(modifier: UiModifier, dp: Float) = modifier.then(ModifierElement("Height", dp))
}

/** ScrollState: the scroll offset in pixels. */
class ScrollPosition { @JvmField val offset = StateUtils.mutableState(0) }

object ScrollSupport {
    @JvmStatic fun verticalScroll(modifier: UiModifier, state: ScrollPosition, enabled: Boolean) =
        modifier.then(ModifierElement("VerticalScroll", state, enabled))
    /**
     * Uses plain remember, so the offset is lost with the composition; Compose's
     * rememberScrollState uses rememberSaveable with the ScrollState saver.
     */
    @JvmStatic fun rememberScrollState(composer: UiComposer) = composer.rememberSlot { ScrollPosition() }
}

object SpacerSupport {
    @JvmStatic fun spacer(composer: UiComposer, modifier: UiModifier) = emitLayout(composer, modifier, leafPolicy)
}

object LayoutSupport {
    @JvmStatic fun padding(modifier: UiModifier, horizontal: Float, vertical: Float): UiModifier {
        require(horizontal >= 0f && vertical >= 0f) { "Padding must be non-negative" }
        return modifier.then(ModifierElement("Padding", horizontal, vertical, horizontal, vertical))
    }
    /** padding() with defaults: mask bit 0 leaves horizontal at 0, bit 1 vertical. */
    @JvmStatic fun paddingDefaults(modifier: UiModifier, horizontal: Float, vertical: Float, mask: Int) =
        padding(modifier, if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)
    /** MaterialTheme: content reads the theme's typography through Typographies.local. */
    @JvmStatic fun provideTheme(theme: ThemeConfig, content: ComposableContent, composer: UiComposer, changed: Int) {
        // Only the typography is provided here; Material3's MaterialTheme also provides a colour
        // scheme and shapes, and sets a default text style for its content.
        composer.startProviders(Typographies.local, theme.typography)
        content.invoke(composer, (changed shr 3) and 0xe)
        composer.endProviders()
    }
}

enum class TypographyToken { TitleLarge, BodyMedium }
data class TextStyleSpec(val token: TypographyToken, val fontSize: Float)
data class TypographySet(
    val title: TextStyleSpec = TextStyleSpec(TypographyToken.TitleLarge, 22f),
    val body: TextStyleSpec = TextStyleSpec(TypographyToken.BodyMedium, 14f),
)
data class ThemeConfig(val typography: TypographySet = TypographySet())
object Typographies { @JvmField val local = CompositionLocal(TypographySet()) }
object FontWeights {
    const val titleWeight = 600
    const val bodyWeight = 400
}
data class TextAlignValue(val value: Int)

/**
 * text() ignores fontSize, fontStyle, fontFamily, overflowClip, softWrap and singleLine, recording
 * only text, color, style, weight and align; Material3 Text applies all of them.
 */
object TextSupport {
    /** Material3 Text: one leaf node whose modifier ends with ModifierElement("Text", text, color, style, weight, align). */
    @JvmStatic fun text(
        text: String, modifier: UiModifier, color: Long, style: TextStyleSpec, fontSize: Long, weight: Int, fontStyle: Any?,
        fontFamily: Any?, align: TextAlignValue, overflowClip: Boolean, softWrap: Boolean, singleLine: Boolean,
        composer: UiComposer, changed: Int, changed1: Int, changed2: Int,
    ) = emitLayout(composer, modifier.then(ModifierElement("Text", text, color, style, weight, align)), leafPolicy)
}

// LazyColumn

enum class Axis { Vertical, Horizontal }
class FlingConfig
class BoundsConfig
class OverscrollConfig
typealias HorizontalAlign = AlignmentSpec
data class PaddingConfig(val start: Float, val top: Float, val end: Float, val bottom: Float)
data class IndexRange(val value: Int)
class RangeState {
    @JvmField var firstRange = IndexRange(0)
    @JvmField var lastRange = IndexRange(0)
}
class PrefetchState

/** LazyListState: first visible item and the modifiers/sources the list attaches. */
class ListState(firstVisibleItem: Int = 0) {
    @JvmField val firstVisible = StateUtils.mutableState(firstVisibleItem)
    @JvmField val layoutModifier: UiModifier = ModifierElement("Remeasurement", this)
    @JvmField val placementModifier: UiModifier = ModifierElement("AwaitPlacement", this)
    @JvmField val modifierHolder = StateUtils.mutableState(EmptyModifier.instance)
    @JvmField val prefetchState = PrefetchState()
    @JvmField val scrollConfig = Any()
    @JvmField val scrollSource = Any()
}

/** LazyListScope: collects the items the list content declares, each a key and a composable (composer, changed). */
class ListScope {
    @JvmField val keys = ArrayList<Any?>()
    @JvmField val contents = ArrayList<Function2<Any?, Any?, Any?>>()
    fun item(key: Any?, content: Function2<Any?, Any?, Any?>) {
        keys += key
        contents += content
    }
}

/** Runs the latest list content (held in a state) against a new ListScope. */
class ContentStateLambda(private val content: Any, private val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = ListScope().also { ((content as ObservableValue).value as Function1<ListScope, Any?>).invoke(it) }
}

/** The item provider: the collected items; the ranges are set to the first visible item and the last item. */
class ItemProviderLambda(private val content: Any, private val state: ListState, private val ranges: RangeState, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val items = (content as ObservableValue).value as ListScope
        ranges.firstRange = IndexRange(state.firstVisible.value as Int)
        ranges.lastRange = IndexRange(items.keys.size - 1)
        return items
    }
}

interface SemanticState
class SemanticStateImpl(@JvmField val state: ListState) : SemanticState
class ScrollPositionProvider(@JvmField val state: ListState)
object StickyDefaults { @JvmField val instance = MarkerKey() }

class ListMeasurePolicy(
    @JvmField val state: ListState, @JvmField val padding: PaddingConfig, @JvmField val itemProvider: ItemProviderRef,
    @JvmField val bounds: BoundsConfig, @JvmField val scope: ScopeHandle, @JvmField val graphics: GraphicsContext,
    @JvmField val sticky: MarkerKey?, @JvmField val align: HorizontalAlign,
) : MeasurePolicyRef

object LazyModifiers {
    @JvmStatic fun positionTracking(provider: ScrollPositionProvider, source: Any?, axis: Axis): UiModifier =
        ModifierElement("PositionTracking", provider, source, axis)
    @JvmStatic fun scrollable(
        modifier: UiModifier, state: ListState, axis: Axis, fling: FlingConfig, enabled: Boolean, overscroll: OverscrollConfig,
        config: Any?, spec: Any?,
    ) = modifier.then(ModifierElement("Scrollable", state, axis, fling, enabled, overscroll, config, spec))
}

fun SharedSupport.lazySemantics(modifier: UiModifier, items: ItemProviderRef, state: SemanticState, axis: Axis, enabled: Boolean) =
    modifier.then(ModifierElement("LazySemantics", items, state, axis, enabled))

object LazyLayouts {
    /** LazyLayout: one node holding every item, each item in a movable group keyed by its key (or index). */
    @JvmStatic fun layout(items: ItemProviderRef, modifier: UiModifier, prefetch: Any?, policy: MeasurePolicyRef, composer: UiComposer, changed: Int) {
        val list = items() as ListScope
        emitLayout(composer, modifier, policy) {
            // Every item is composed at once, whatever the viewport, and prefetch is ignored;
            // Compose's LazyLayout composes only the items it measures into view, each on demand.
            for (i in list.keys.indices) {
                composer.startMovableGroup(-1, list.keys[i] ?: i)
                list.contents[i].invoke(composer, 0)
                composer.end(false)
            }
        }
    }
}
