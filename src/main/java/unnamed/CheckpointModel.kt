// Checkpoint resolution model and the pieces resolveCheckpointWorkflow joins: options, results, error presentation.
package unnamed

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** What the backend says a checkpoint shows. */
sealed class CheckpointResolution
class OfferingResolution(@JvmField val offering: OfferingInfo) : CheckpointResolution()
/** A workflow and the offerings it may use. */
class WorkflowResolution(@JvmField val workflow: Workflow, @JvmField val catalog: OfferingsCatalog) : CheckpointResolution()
class UnavailableResolution(@JvmField val reason: UnavailableReason) : CheckpointResolution()
enum class UnavailableReason { CONFIGURATION_UNAVAILABLE, NOT_FOUND }

class Workflow(@JvmField val steps: Map<String, WorkflowStep>, @JvmField val screens: Map<String, Screen>, @JvmField val initialStepId: String)
class Screen(@JvmField val offeringId: String?)
class OfferingsCatalog(@JvmField val offerings: Map<String, OfferingInfo>) { fun offeringById(id: String) = offerings[id] }
val WorkflowStep.type: String? get() = stepType

enum class PresentationStyle { UNSET, STANDARD, SHEET }
/** Caller options: data sent with the request, a paywall launcher, a style, and an app error presenter shown on the presenter's scope. */
class CheckpointOptions(@JvmField val data: Map<String, Any?>, @JvmField val presenter: PaywallLauncher?, @JvmField val style: PresentationStyle?, @JvmField val listener: ErrorPresenter?)
class OfferingPresentationRequest(@JvmField val offering: OfferingInfo, @JvmField val checkpointId: String, @JvmField val data: Map<String, Any?>, @JvmField val style: PresentationStyle)

/**
 * What a checkpoint gave. presented: the checkpoint is (still) to be shown. PaywallPresenter
 * puts its completion in source and the customer in extras.
 */
data class CheckpointResult(val outcome: Any?, val presented: Boolean, val detail: Any?, val customer: Any?, val source: Any?, val extras: Any?,
    val offerings: List<OfferingInfo> = emptyList()) {
    /** Mask form (bit i set: property i takes its default): x goes to detail (bit 2) and source (bit 4), y to customer (bit 3) and extras (bit 5). */
    constructor(outcome: Any?, presented: Boolean, x: Any?, y: Any?, mask: Int) : this(outcome, presented,
        if (mask and 4 == 0) x else CheckStatus.NOT_PASSED, if (mask and 8 == 0) y else CheckStatus.PASSED,
        if (mask and 16 == 0) x else null, if (mask and 32 == 0) y else null)
}

/** The default error presenter of a purchases object: the checkpoint error dialog with a message and an OK button. */
class HostCallback(@JvmField val host: PaywallPresenter, k: Int, @JvmField val purchases: PurchasesCore) : () -> ErrorPresenter {
    private val presenter by lazy { CheckpointErrorPresenter(purchases, ViewFactory { _, c, message, retry -> errorView(c, message, retry) }) }
    override fun invoke() = presenter
    private fun errorView(c: Context, message: String, retry: RetryAction) = LinearLayout(c).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        addView(TextView(c).apply { text = message })
        addView(Button(c).apply { setText(android.R.string.ok); setOnClickListener { retry() } })
    }
}
/** Shows an error with the host's default presenter. */
class ForwardingCallback(@JvmField val purchases: PurchasesCore, k: Int, private val host: HostCallback) : (CheckpointFailure, DismissListener) -> Unit {
    override fun invoke(f: CheckpointFailure, l: DismissListener) = host().present(f, l)
}
/** Shows errors through the app's presenter on the given scope; if it throws, the default presenter shows them. */
class ScopedCheckpointListener(private val listener: ErrorPresenter, private val scope: CoroutineScope, private val fallback: ForwardingCallback) : ErrorPresenter {
    override fun present(failure: CheckpointFailure, l: DismissListener) {
        scope.launch { try { listener.present(failure, l) } catch (e: Exception) { fallback(failure, l) } }
    }
}
/** The error presenter of a resolution: the app's when given, else the default one. */
class PresentationContextFactory(@JvmField val host: PaywallPresenter, private val listener: ScopedCheckpointListener?, private val hostCallback: HostCallback, k: Int) : () -> Any? {
    override fun invoke(): ErrorPresenter = listener ?: hostCallback()
}
/** Shows the error, waits for its dismissal, then gives the not-passed result. */
class CheckpointErrorHandler(private val host: PaywallPresenter, private val errors: PresentationContextFactory, private val id: String,
    private val data: Map<String, Any?>, c: Any?, k: Int) : suspend (CheckpointError) -> CheckpointResult {
    override suspend fun invoke(e: CheckpointError) = host.presentErrorAndWait(errors(), id, data, e) as CheckpointResult
}

/** An option value as plain JSON-like data: maps, lists, strings, numbers, booleans; enums by name, others as text. */
fun toRawValue(v: Any?): Any? = when (v) {
    null, is String, is Number, is Boolean -> v
    is Map<*, *> -> v.entries.associate { it.key.toString() to toRawValue(it.value) }
    is Iterable<*> -> v.map(::toRawValue)
    is Array<*> -> v.map(::toRawValue)
    is Enum<*> -> v.name
    else -> v.toString()
}

// Types of CheckpointCoroutine's private loaders (buildCheckpointResult, presentCheckpointOffering), which nothing calls.
class ProductQuery(@JvmField val productId: String)
class PackageQuery(@JvmField val packageId: String)
/** Looks a query up in the store's catalog. */
fun interface ProductCatalogSource { fun load(query: Any): Any? }
class PricingRules
class DisplaySettings
data class LoadedProducts(val workflowResults: List<Any?>, val paywallConfigs: List<Any?>, val paywallPackages: List<Any?>)
class ProductLoader(@JvmField val source: ProductCatalogSource, @JvmField val customer: CustomerSnapshot, @JvmField val pricing: PricingRules,
    @JvmField val locale: java.util.Locale, @JvmField val settings: DisplaySettings, c: Any?, k: Int)
class ProductQueryTask(private val loader: ProductLoader, private val query: ProductQuery, c: Any?, k: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(s: CoroutineScope) = loader.source.load(query)
}
class PackageQueryTask(private val loader: ProductLoader, private val query: PackageQuery, c: Any?, k: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(s: CoroutineScope) = loader.source.load(query)
}
/** k 1: the workflow the view model shows (else an empty one named id); k 0: the same, for its texts. */
class WorkflowTask(private val vm: PaywallViewModel, private val id: String, c: Any?, k: Int) : suspend (CoroutineScope) -> Workflow {
    override suspend fun invoke(s: CoroutineScope) = (vm.workflowState.value as List<*>?)?.firstOrNull() as Workflow? ?: Workflow(emptyMap(), emptyMap(), id)
}
class AssetsTask(private val vm: PaywallViewModel, c: Any?, k: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(s: CoroutineScope) = (vm.workflowState.value as List<*>?)?.getOrNull(1)
}
class CatalogTask(private val catalog: OfferingsCatalog, vm: PaywallViewModel, c: Any?, k: Int) : suspend (CoroutineScope) -> OfferingsCatalog {
    override suspend fun invoke(s: CoroutineScope) = catalog
}
class OfferingPaywall(@JvmField val offering: OfferingInfo, @JvmField val catalog: OfferingsCatalog)
object WorkflowShown
