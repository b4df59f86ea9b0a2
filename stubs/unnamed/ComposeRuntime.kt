// Stand-ins for Compose runtime pieces PurchaseHybridUtils.kt calls: effect holders, composition scope, locals,
// composable-lambda holders, frame clock key, error helper and the change-list/state helper extensions.
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

object ComposerSentinels { @JvmField val empty: Any = EmptySlot.marker }

/** DisposableEffect: runs [effect] with itself as scope when remembered; the block the effect returns runs when forgotten. */
class DisposableEffectHolder(private val effect: Function1<*, *>) : RememberObserver {
    private var dispose: Function0<*>? = null
    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() { dispose = (effect as Function1<Any?, Any?>).invoke(this) as? Function0<*> }
    override fun onForgotten() { dispose?.invoke(); dispose = null }
}

/** LaunchedEffect: launches [block] in [context] when remembered and cancels it when forgotten. */
class LaunchedEffectHolder(private val context: CoroutineContext, private val block: Function2<*, *, *>) : RememberObserver {
    @JvmField var job: Job? = null
    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        job?.cancel()
        job = CoroutineScope(context).launch(block = block as suspend CoroutineScope.() -> Unit)
    }
    override fun onForgotten() { job?.cancel(); job = null }
}

interface ScopeHandle : CoroutineScope

/** rememberCoroutineScope: a child scope of the effect context, cancelled when it leaves the composition. */
class CompositionScope(context: CoroutineContext) : ScopeHandle, RememberObserver {
    override val coroutineContext: CoroutineContext = context + Job(context[Job])
    override fun onRemembered() {}
    override fun onForgotten() = cancel()
}

object CompositionErrors {
    @JvmStatic fun immediateRuntimeError(message: String): Nothing =
        throw IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose internal runtime API ($message).")
}

object ContextKeys { @JvmField val frameClockKey = ContextKey("MonotonicFrameClock") }

/** The frame clock element of a coroutine context. */
interface FrameClock : ContextElement { override fun getKey(): ContextKey = ContextKeys.frameClockKey }

class GraphicsContext

object CompositionLocals {
    @JvmField val graphics = CompositionLocal(GraphicsContext())
    @JvmField val inspectionMode = CompositionLocal(false)
}

object StatePolicies { @JvmField val structural = Any() }

fun OpsSupport.setObjectAt(operations: Operations, index: Int, value: Any?) = operations.setObjectAt(index, value)

fun UiSupport.materializeModifier(composer: UiComposer, modifier: UiModifier) = ModifierSupport.materialize(composer, modifier)

/** rememberUpdatedState: one remembered state that always holds the latest value. */
fun StateSupport.rememberUpdated(value: Any?, composer: UiComposer): MutableValueState =
    composer.rememberSlot { StateUtils.mutableState(value) }.also { it.setValue(value) }

fun StateSupport.derivedOf(calculation: Function0<*>, policy: Any?): DerivedValueState = StateUtils.derivedState(calculation)

object OutlinedCalls {
    @JvmStatic fun setKeyHashAndInitialize(hash: Int, composer: UiComposer, setKeyHash: Function2<*, *, *>, composer2: UiComposer, init: Function2<*, *, *>) {
        NodeUpdater.set(composer, hash, setKeyHash)
        NodeUpdater.initialize(composer2, init)
    }
}

/** A composable lambda: runs [lambda] (composer, changed) in its own restart group keyed by [key]; a new block counts as changed. */
class ComposableContent(@JvmField var lambda: Any, @JvmField val tracked: Boolean, @JvmField val key: Int) {
    /** The restart scopes that ran this content; a new block invalidates them. */
    private val scopes = LinkedHashSet<RecomposeScope>()
    fun update(block: Any) {
        if (block != lambda) { lambda = block; scopes.forEach { it.invalidate() } }
    }
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(composer: UiComposer, changed: Int): Any? {
        composer.startRestartGroup(key)
        scopes += composer.currentRecomposeScope()
        val dirty = changed or if (composer.changed(lambda)) 4 else 2
        val result = (lambda as Function2<Any?, Any?, Any?>).invoke(composer, dirty)
        composer.endRestartGroup()?.updateBlock = { c: Any?, _: Any? -> invoke(c as UiComposer, changed or 1) }
        return result
    }
}

object ComposableLambdas {
    /** rememberComposableLambda: the same holder for this place, its block replaced by the latest one. */
    @JvmStatic fun rememberLambda(key: Int, lambda: Any, composer: UiComposer) =
        composer.rememberSlot { ComposableContent(lambda, true, key) }.also { it.update(lambda) }
}

/** The default (empty) composable content: runs nothing, skips when it may. */
class ContentLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as UiComposer
        val flags = changed as Int
        if (!c.shouldExecute(flags and 1, (flags and 3) != 2)) c.skipToGroupEnd()
        return Unit
    }
}

/** A property reference to a state's value, read on each invoke. */
interface PropertyOwner
class ValuePropertyRef(
    @JvmField val flags: Int, @JvmField val arity: Int, @JvmField val owner: Class<*>, @JvmField val receiver: Any,
    @JvmField val name: String, @JvmField val signature: String,
) : ItemProviderRef {
    override fun invoke(): Any? = (receiver as ObservableValue).value
}
interface ItemProviderRef : () -> Any?
