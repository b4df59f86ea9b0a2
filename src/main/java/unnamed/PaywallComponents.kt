package unnamed

import android.net.Uri

/** Header of a paywall component: title, optional subtitle and image. */
class HeaderStyle(@JvmField val title: String, @JvmField val subtitle: String?, @JvmField val imageUri: Uri?)
class ComponentColors(@JvmField val contentColor: Long)

/** Look of a paywall component; [buttons] are the ids of its action buttons, shown as their labels. */
class ComponentStyle(
    @JvmField val header: HeaderStyle,
    @JvmField val buttons: List<String>,
    private val palette: ComponentColors,
) {
    fun colors(composer: UiComposer) = palette
}

/** A paywall component: its style, body and footer texts, and whether it is the selected one. */
class ComponentState(
    @JvmField val style: ComponentStyle,
    @JvmField val body: String?,
    @JvmField val footer: String?,
    @JvmField val selected: MutableValueState = StateUtils.mutableState(false),
)

/** Told which button of a component was pressed. */
fun interface ComponentActions { fun onAction(id: String) }

object HeaderSupport {
    @JvmStatic fun headerTexts(state: ComponentState): HeaderStyle = state.style.header
    /** A header shows when it has a non-blank title or an image. */
    @JvmStatic fun hasHeader(state: ComponentState) = state.style.header.title.isNotBlank() || state.style.header.imageUri != null
}

object SelectionSupport {
    /** Reads the selection state, so a change recomposes the reader. */
    @JvmStatic fun isSelected(state: ComponentState, composer: UiComposer) = state.selected.value == true
}

private fun textOf(text: String, composer: UiComposer, color: Long, pad: Float, modifier: UiModifier = EmptyModifier.instance) = TextSupport.text(
    text, LayoutSupport.padding(modifier, pad, 0f), color, (composer.consume(Typographies.local) as TypographySet).body,
    0L, FontWeights.bodyWeight, null, null, TextAlignValue(3), false, true, false, composer, 0, 0, 0,
)

/** Body text of a component; defaults bit 2 drops [modifier], bit 3 leaves the padding at 16. */
fun StateSupport.renderBody(
    state: ComponentState, actions: ComponentActions, modifier: UiModifier?, padding: Float, extra: Any?, composer: UiComposer,
    changed: Int, defaults: Int,
) {
    composer.startReplaceGroup(-1204712455)
    val m = if (defaults and 4 != 0 || modifier == null) EmptyModifier.instance else modifier
    state.body?.let { textOf(it, composer, state.style.colors(composer).contentColor, if (defaults and 8 != 0) 16f else padding, m) }
    composer.end(false)
}

object ButtonSupport {
    /** One clickable node per button id, labelled with the id; a click tells [actions]. */
    @JvmStatic fun renderButtons(
        style: ComponentStyle, actions: ComponentActions, modifier: UiModifier?, a: Any?, b: Any?, composer: UiComposer,
        changed: Int, defaults: Int,
    ) {
        for (id in style.buttons) {
            composer.startMovableGroup(-1917244519, id)
            emitLayout(composer, ModifierElement("Clickable", id, actions), null) {
                textOf(id, composer, style.colors(composer).contentColor, 12f)
            }
            composer.end(false)
        }
    }
}

/** Footer text of a component, when it has one. */
fun ComponentSupport.renderFooter(state: ComponentState, modifier: UiModifier?, composer: UiComposer, changed: Int, defaults: Int) {
    composer.startReplaceGroup(1385119034)
    state.footer?.let { textOf(it, composer, state.style.colors(composer).contentColor, 12f) }
    composer.end(false)
}

/** With (highlighted, uri): the image content, a node painting the uri. With (uri, highlighted, changed): AsyncImage's restart block. */
class ImageLambda private constructor(
    private val uri: Uri?, private val highlighted: Boolean, private val changed: Int, private val restart: Boolean,
) : Function2<Any?, Any?, Any?> {
    constructor(highlighted: Boolean, uri: Uri) : this(uri, highlighted, 0, false)
    constructor(uri: Uri?, highlighted: Boolean, changed: Int) : this(uri, highlighted, changed, true)

    override fun invoke(c: Any?, f: Any?): Any? {
        val composer = c as UiComposer
        val flags = f as Int
        if (restart) {
            AsyncImage(uri, highlighted, composer, SharedUtils.changedFlags(changed or 1))
        } else if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            val paint = EmptyModifier.instance.withStyledModifier(PainterSource(uri), ScaleMode.Crop, TintFilter.none, 0)
            emitLayout(composer, paint, leafPolicy)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}

class ComponentRestartLambda(
    private val state: ComponentState, private val actions: ComponentActions, private val changed: Int, private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, f: Any?): Any? = componentColumn(state, actions, c as UiComposer, SharedUtils.changedFlags(changed or 1))
}

class HeaderRestartLambda(private val state: ComponentState, private val changed: Int, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, f: Any?): Any? = componentHeader(state, c as UiComposer, SharedUtils.changedFlags(changed or 1))
}

class ImageRestartLambda(
    private val highlighted: Boolean, private val content: ComposableContent, private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, f: Any?): Any? = elevatedImageBox(highlighted, content, c as UiComposer, SharedUtils.changedFlags(changed or 1))
}

class ThemeRestartLambda(
    private val theme: ThemeConfig, private val content: ComposableContent, private val changed: Int, private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, f: Any?): Any? = themedContent(theme, content, c as UiComposer, SharedUtils.changedFlags(changed or 1))
}

class ListRestartLambda(
    private val modifier: UiModifier, private val state: ListState, private val padding: PaddingConfig,
    private val overscroll: OverscrollConfig, private val scrollEnabled: Boolean, private val fling: FlingConfig,
    private val align: HorizontalAlign, private val bounds: BoundsConfig, private val content: Function1<*, *>,
    private val changed: Int, private val changed1: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(c: Any?, f: Any?): Any? = lazyColumnLayout(
        SharedUtils.changedFlags(changed or 1), SharedUtils.changedFlags(changed1), fling, bounds, align, overscroll,
        c as UiComposer, state, modifier, padding, content, scrollEnabled,
    )
}
