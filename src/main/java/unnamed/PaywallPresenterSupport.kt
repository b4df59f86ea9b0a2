// PaywallPresenter's plumbing: sessions, results, errors and UI hooks.
package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

typealias PurchaseError = CheckpointError
typealias PurchaseErrorCode = ErrorCode
typealias PurchaseErrorException = CheckpointException

/** Takes the stored session out of the slot when its id matches. */
fun ValueHolder.takeSession(id: String): SessionEntry? = synchronized(this) { (value as SessionEntry?)?.takeIf { it.key == id }?.also { value = null } }

/** CheckpointCoroutine's names for presentPaywall, presenterFactory and presentCheckpoint. */
suspend fun PaywallPresenter.presentOffering(p: PurchasesCore, r: OfferingPresentationRequest, l: PaywallLauncher, c: () -> Any?, cu: CustomerSnapshot) =
    presentPaywall(p, r, l, c, cu) as CheckpointResult
@Suppress("UNCHECKED_CAST")
fun PaywallPresenter.handlerFactory(p: PurchasesCore, e: ErrorPresenter) = (presenterFactory as (Any?, Any?) -> Any?)(p, e) as PaywallLauncher
suspend fun PaywallPresenter.presentWorkflow(p: PurchasesCore, id: String, r: WorkflowResolution, d: Map<String, Any?>, e: ErrorPresenter, s: PresentationStyle, cu: CustomerSnapshot) =
    presentCheckpoint(p, id, r, d, e, s, cu) as CheckpointResult

/** Callbacks of a presented UI: close, error, the workflow UI's config. */
interface PresentationCallbacks {
    fun closeSession(sessionId: String, reshowCheckpoint: Boolean, completion: () -> Any?)
    fun failSession(error: CheckpointError, sessionId: String)
    fun workflowConfig(sessionId: String, callbacks: WorkflowUiEvents): WorkflowUiConfig?
}

/** One presentation: id, checkpoint request, contexts, lifecycle (the session callback), customer, result. */
class SessionEntry(@JvmField val key: String, @JvmField val request: CheckpointRequest?, @JvmField val contexts: Any?, @JvmField val lifecycle: Any?, @JvmField val customer: Any?, @JvmField val result: CompletableDeferred<Any?>) {
    /** Outcome, checkpoint status (written through CheckpointSessionLifecycle) and shown workflow UI. */
    @JvmField @Volatile var outcome: PresentationOutcome? = null
    @JvmField @Volatile var status: CheckStatus = CheckStatus.NOT_APPLICABLE
    @JvmField @Volatile var handle: CheckpointWorkflowUi? = null
}

/** The presenter's presentation queue, an element of its presentation context: its coroutine scope and its queue. */
class PresentationQueue : TreeNode() {
    @JvmField var coroutineScope: CoroutineScope? = null
    @JvmField var queue: PresentationTaskQueue? = null
}
class PresentationTaskQueue : ConcurrentLinkedQueue<Any>()

/** Outcome of a presentation: PurchaseCompleted a purchase, RestoreCompleted a restore, ClosedWithoutPurchase closed without either. */
sealed class PresentationOutcome
class PurchaseCompleted(@JvmField val customer: Any?) : PresentationOutcome()
class RestoreCompleted(@JvmField val customer: Any?) : PresentationOutcome()
object ClosedWithoutPurchase : PresentationOutcome()

object UuidFactory { @JvmStatic fun newId() = UUID.randomUUID().toString() }

/** main: runs blocks on the main looper. */
object MainDispatcher {
    @JvmField val main: CoroutineDispatcher = object : CoroutineDispatcher() {
        private val handler by lazy { Handler(Looper.getMainLooper()) }
        override fun dispatch(context: CoroutineContext, block: Runnable) { handler.post(block) }
    }
}

/** Maps a failure to a CheckpointError. */
class CheckpointErrorMapper(k: Int) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? = t as? CheckpointError ?: (t as? CheckpointException)?.error ?: CheckpointError(ErrorCode.UnknownError, t.toString())
}

/** How a checkpoint session shows errors. */
class ErrorPresentation(k: Int, @JvmField val presenter: ErrorPresenter, @JvmField val attributes: Map<*, *>, @JvmField val workflowId: String)
/** A checkpoint request: workflow, workflow id, attributes, error presentation. */
class CheckpointRequest(@JvmField val resolution: WorkflowResolution, @JvmField val workflowId: String, @JvmField val attributes: Map<*, *>, @JvmField val errors: ErrorPresentation)

/** Presents an error; if presenting fails, the listener is told at once so nobody waits for good. */
object SafeErrorPresenter {
    @JvmStatic fun present(p: ErrorPresenter, f: CheckpointFailure, l: DismissListener) {
        try { p.present(f, l) } catch (e: Exception) { Log.e("[Purchases]", "Error presenter failed: $e"); l.onDismissed() }
    }
}
class CompletingDismissListener(k: Int, private val done: CompletableDeferred<Any?>) : DismissListener { override fun onDismissed() { done.complete(Unit) } }
/** Runs finish at most once. */
class OnceDismissListener(private val handled: AtomicBoolean, private val finish: () -> Unit) : DismissListener {
    fun runOnce() { if (handled.compareAndSet(false, true)) finish() }
    override fun onDismissed() = runOnce()
}
/** Completes a session's result after an error: the error as detail, the customer as extras. */
class ErrorResultCompleter(k: Int, private val s: SessionEntry, private val error: CheckpointError, private val notPassed: Boolean) : () -> Unit {
    override fun invoke() { s.result.complete(CheckpointResult(s.outcome, notPassed, error, s.customer, 88)) }
}

/** Launches an offering's paywall for a session. */
fun interface PaywallLauncher { fun launch(request: OfferingPresentationRequest, callback: PaywallReporter) }
/** What a paywall reports for its session: outcome, close, error. */
class PaywallReporter(@JvmField val host: PaywallPresenter, @JvmField val id: String, @JvmField val provider: ActivityProvider, @JvmField val request: OfferingPresentationRequest, @JvmField val completion: () -> Any?) {
    fun outcome(o: PresentationOutcome?) = host.updateOutcome(id, o)
    fun close(reshow: Boolean) = host.closeSession(id, reshow, completion)
    fun error(e: CheckpointError) = host.failSession(e, id)
}
/** What a checkpoint workflow reports for its session: status and outcome; as LifecycleState its restorer gives the shown offering. */
class CheckpointSessionLifecycle(@JvmField val host: PaywallPresenter, @JvmField val id: String, @JvmField val provider: ActivityProvider, k: Int) : LifecycleState() {
    fun status(s: CheckStatus) = synchronized(host.presenterStore) { (host.presenterStore.value as SessionEntry?)?.takeIf { it.key == id }?.status = s }
    fun outcome(o: PresentationOutcome?) = host.updateOutcome(id, o)
}
/** A paywall session's lifecycle; its status stays NOT_APPLICABLE. */
class PaywallSessionLifecycle(k: Int) : LifecycleState()

/** Creates a checkpoint session's workflow UI handle from (id, presenter, style). */
class CheckpointWorkflowUiFactory(k: Int) : (Any?, Any?, Any?) -> Any? { override fun invoke(a: Any?, b: Any?, c: Any?): Any? = CheckpointWorkflowUi(a as String, b as PaywallPresenter, c as PresentationStyle) }
/** Events of a shown workflow UI (loaded data, failed requests). */
fun interface WorkflowUiEvents { fun onEvent(event: Any?) }
/** Configuration of a checkpoint workflow UI. */
class WorkflowUiConfig(@JvmField val response: Any?, @JvmField val dismissible: Boolean, @JvmField val header: Any?, @JvmField val onError: SessionErrorHandler, @JvmField val footer: Any?,
    @JvmField val errorHandler: Any?, @JvmField val onData: WorkflowDataForwarder, @JvmField val onRequestError: RequestErrorHandler, @JvmField val attributes: Map<*, *>,
    @JvmField val workflow: Workflow, @JvmField val catalog: OfferingsCatalog, @JvmField val initialStepId: String, @JvmField val steps: Map<String, WorkflowStep>,
    @JvmField val screens: Map<String, Screen>, @JvmField val workflowId: String, @JvmField val errors: ErrorPresentation, @JvmField val sheet: SheetSettings, @JvmField val onClose: SessionCloseHandler)
/** Hands loaded data to the UI. */
class WorkflowDataForwarder(private val ui: WorkflowUiEvents, k: Int) : (Any?) -> Unit { override fun invoke(data: Any?) = ui.onEvent(data) }
/** A failed request: the UI hears of it, then the session's error path runs. */
class RequestErrorHandler(private val ui: WorkflowUiEvents, private val host: PaywallPresenter, private val id: String, k: Int) : (CheckpointError) -> Unit {
    override fun invoke(e: CheckpointError) { ui.onEvent(e); host.failSession(e, id) }
}
class SessionErrorHandler(private val host: PaywallPresenter, private val id: String) : (CheckpointError) -> Unit { override fun invoke(e: CheckpointError) = host.failSession(e, id) }
/** Closes the session: k 0 the close button (no reshow), k 1 a swiped-away sheet (reshow allowed). */
class SessionCloseHandler(private val host: PaywallPresenter, private val id: String, private val k: Int) : (() -> Any?) -> Unit {
    override fun invoke(done: () -> Any?) = host.closeSession(id, k == 1, done)
}
/** Sheet settings: what runs when the sheet is swiped away. */
class SheetSettings(k: Int, @JvmField val onDismiss: SessionCloseHandler)
/** Turns a backend response into UI data (as is). */
object IdentityResponseMapper { @JvmField val mapper: (Any?) -> Any? = { it } }
/** The UI's error handler, which logs. */
object UiErrorLoggerFactory { @JvmStatic fun create(): (Throwable) -> Unit = { Log.e("[Purchases]", "Checkpoint UI error", it) } }
object ConfigBuildLogger { @JvmStatic fun log() { Log.d("[Purchases]", "Building checkpoint UI config") } }
object MapCopier { @JvmStatic fun copy(m: Map<*, *>): Map<*, *> = m.toMap() }
