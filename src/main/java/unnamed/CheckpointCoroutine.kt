/*
 * Resolves a named checkpoint through the purchases backend and presents what it resolves to. It
 * also holds helpers that load products and workflow data concurrently, and a bridge that runs a
 * suspend function for a promise. The main flow validates the identifier, resolves it, reads
 * customer info through a suspended callback, and then branches on the resolution type to present
 * an offering or a workflow, or to report that it is unavailable. Failures at validation,
 * resolution, customer reading and presentation all go through one CheckpointErrorHandler built
 * from the checkpoint's id and data. The helpers start all their async tasks in the caller's scope
 * before awaiting any of them, so the work overlaps.
 */
package unnamed

import android.util.Log
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException
import expo.modules.kotlin.jni.PromiseImpl
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Returns early with the error handler's result on an invalid id, a backend failure or a
 * customer-info failure. Otherwise it returns the presentation result with the list of offerings
 * the resolution references attached.
 */
internal suspend fun CoroutineScope.resolveCheckpointWorkflow(
    host: PaywallPresenter,
    purchases: PurchasesCore,
    checkpointId: String,
    options: CheckpointOptions?,
): CheckpointResult {
    // With no options, the data comes from a default options object, so later code can read
    // providedData without null checks.
    val providedData = (options ?: CheckpointOptions(emptyMap(), null, PresentationStyle.UNSET, null)).data
    val presenter = options?.presenter ?: synchronized(host) { null }
    val hostCallback = HostCallback(host, 13, purchases)
    val listener = options?.listener?.let { source ->
        ScopedCheckpointListener(source, host.scope, ForwardingCallback(purchases, 16, hostCallback))
    }
    val contextSource = PresentationContextFactory(host, listener, hostCallback, 4)
    var style = options?.style
    // Both a missing style and UNSET end up as STANDARD. The presentation calls therefore never
    // see UNSET.
    if (style == null || style == PresentationStyle.UNSET) {
        style = PresentationStyle.STANDARD
    }
    val errorHandler = CheckpointErrorHandler(host, contextSource, checkpointId, providedData, null, 1)

    // Identifiers start with an ASCII letter, continue with ASCII letters, digits, '_' or '-',
    // and have at most 255 characters.
    val firstChar = checkpointId.firstOrNull()
    // For example, "promo_1" passes, while "1promo" fails on its first character. A 256-character
    // id fails on length, and an empty id fails because firstChar is null.
    val isValidId = checkpointId.length <= 255 &&
        firstChar != null &&
        (firstChar in 'a'..'z' || firstChar in 'A'..'Z') &&
        checkpointId.drop(1).all {
            it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' || it == '_' || it == '-'
        }
    if (!isValidId) {
        val fullMessage = "Dropping invalid checkpoint identifier '$checkpointId'. Identifiers must start with a letter, contain only ASCII letters, numbers, underscores, and hyphens, and be no more than 255 characters."

        Log.e("[Purchases]", fullMessage)
        // The backend is never called for an id that fails validation.
        return errorHandler(PurchaseError(PurchaseErrorCode.ConfigurationError, fullMessage))
    }

    val resolution = try {
        // Each data value is converted with toRawValue before it is sent; the keys are sent
        // unchanged.
        purchases.backend.resolveCheckpoint(checkpointId, providedData.mapValues { toRawValue(it.value) })
    } catch (e: PurchaseErrorException) {
        Log.e("[Purchases]", "Checkpoint '$checkpointId' could not be resolved: ${e.error}")
        return errorHandler(e.error)
    }

    // Suspends until ContinuationCallback resumes the continuation with a CallResult. Because the
    // coroutine is cancellable, cancelling the caller's scope abandons the wait.
    val customerResult = suspendCancellableCoroutine<CallResult> { continuation ->
        purchases.getCustomerInfo(CustomerInfoFetchPolicy.CACHED_OR_FETCHED, ContinuationCallback(continuation))
    }

    val result = when (customerResult) {
        is CallSuccess -> {
            // The cast assumes a successful customer read always carries a CustomerSnapshot; any
            // other value throws ClassCastException here.
            val customer = customerResult.value as CustomerSnapshot
            try {
                when (resolution) {
                    is OfferingResolution -> host.presentOffering(
                        purchases,
                        OfferingPresentationRequest(resolution.offering, checkpointId, providedData, style),
                        presenter ?: host.handlerFactory(purchases, contextSource.invoke()),
                        contextSource,
                        customer,
                    )
                    is WorkflowResolution -> host.presentWorkflow(
                        purchases,
                        checkpointId,
                        resolution,
                        providedData,
                        contextSource.invoke(),
                        style,
                        customer,
                    )
                    is UnavailableResolution -> when (resolution.reason) {
                        // Only this unavailability reason is treated as an error. Every other
                        // reason yields a plain result that still carries the customer.
                        UnavailableReason.CONFIGURATION_UNAVAILABLE -> {
                            val message = "The configuration needed to serve checkpoint '$checkpointId' could not be read."
                            Log.e("[Purchases]", message)
                            errorHandler(PurchaseError(PurchaseErrorCode.ConfigurationError, message))
                        }
                        else -> CheckpointResult(null, false, null, customer, 92)
                    }
                }
            } catch (e: PurchaseErrorException) {
                // Presentation errors are turned into a result instead of returning early. That
                // result still flows on to have offerings attached below.
                errorHandler(e.error)
            }
        }
        is CallFailure -> {
            val error = customerResult.error as PurchaseError
            Log.e("[Purchases]", "Checkpoint '$checkpointId': the customer's information could not be read: $error")
            // Returns directly, so this error result skips the offerings step.
            return errorHandler(error)
        }
    }

    // Offerings referenced by the resolved checkpoint.
    val offerings = when (resolution) {
        is OfferingResolution -> listOf(resolution.offering)
        is WorkflowResolution -> {
            val workflow = resolution.workflow
            // A step contributes the offering it names. If it names none, the offering comes from
            // the screen it points to, and steps with neither are skipped. For example, step A
            // names "x", step B's screen names "x" and step C has nothing, which gives ["x"].
            val offeringIds = workflow.steps.values.mapNotNull { step ->
                step.offeringId() ?: step.screenId?.let { screenId -> workflow.screens[screenId]?.offeringId }
            }
            // Duplicates are removed before lookup, and ids missing from the catalog are dropped.
            offeringIds.distinct().mapNotNull { resolution.catalog.offeringById(it) }
        }
        is UnavailableResolution -> emptyList()
    }
    // Copies every field of the presentation result and adds the offerings list as the last
    // argument.
    return CheckpointResult(
        result.outcome,
        result.presented,
        result.detail,
        result.customer,
        result.source,
        result.extras,
        offerings,
    )
}

private suspend fun CoroutineScope.buildCheckpointResult(
    workflowResultRaw: ArrayList<ProductQuery>,
    paywallConfigRaw: ArrayList<ProductQuery>,
    paywallListRaw: ArrayList<PackageQuery>,
    catalogSource: ProductCatalogSource,
    customer: CustomerSnapshot,
    pricing: PricingRules,
    locale: Locale,
    settings: DisplaySettings,
): LoadedProducts {
    // One loader is shared by all queries, so each task reads the same catalog, customer, pricing,
    // locale and settings.
    val loader = ProductLoader(catalogSource, customer, pricing, locale, settings, null, 2)
    // All three groups of tasks are started before any await, so they run concurrently. Each
    // result list keeps the order of its input, and an empty input gives an empty list.
    val workflowResults = workflowResultRaw.map { query ->
        async(block = ProductQueryTask(loader, query, null, 0))
    }
    val paywallConfigs = paywallConfigRaw.map {
        async(block = ProductQueryTask(loader, it, null, 1))
    }
    val paywallPackages = paywallListRaw.map { query ->
        async(block = PackageQueryTask(loader, query, null, 17))
    }
    // awaitAll throws if any task in a group fails, so a single failed query fails the whole load.
    return LoadedProducts(
        workflowResults.awaitAll(),
        paywallConfigs.awaitAll(),
        paywallPackages.awaitAll(),
    )
}

private suspend fun CoroutineScope.presentCheckpointOffering(
    workflowId: String,
    offering: OfferingInfo,
    viewModel: PaywallViewModel,
    catalog: OfferingsCatalog,
    sourceOffering: OfferingInfo,
): Any {
    // All four tasks start at once. Only the workflow is needed to choose a branch, and the rest
    // are awaited later or cancelled.
    val workflowDeferred = async(block = WorkflowTask(viewModel, workflowId, null, 1))
    val assetsDeferred = async(block = AssetsTask(viewModel, null, 0))
    val catalogDeferred = async(block = CatalogTask(catalog, viewModel, null, 8))
    val workflowTextDeferred = async(block = WorkflowTask(viewModel, workflowId, null, 0))

    val workflow = workflowDeferred.await()
    val initialStep = workflow.steps[workflow.initialStepId]
    // A missing initial step does not count as an offering step, so such a workflow continues down
    // the workflow path.
    if (initialStep != null && initialStep.type == "offering") {
        Log.d(
            "[Purchases]",
            "Paywalls: Workflow '$workflowId' for offering '${offering.identifier}' is an offering workflow. " +
                "Presenting the offering's own paywall.",
        )
        // The three tasks not needed for the offering's own paywall are cancelled, and the view
        // model's workflow state is cleared before returning.
        assetsDeferred.cancel(null)
        catalogDeferred.cancel(null)
        workflowTextDeferred.cancel(null)
        viewModel.clearWorkflow()
        return OfferingPaywall(
            offering,
            catalog,
        )
    }

    val assets = assetsDeferred.await()
    val loadedCatalog = catalogDeferred.await()
    // Read after the assets and catalog are awaited but before the workflow text.
    val paywallData = offering.paywallData()
    val workflowText = workflowTextDeferred.await()
    viewModel.showWorkflow(workflow, assets, loadedCatalog, paywallData, workflowText, sourceOffering)
    return WorkflowShown
}

suspend fun CoroutineScope.runPurchaseCheck(
    promise: PromiseImpl,
    function: SuspendFunctionEntry,
    moduleName: String,
    args: Array<Any?>,
    argumentContext: ArgumentContext,
) {
    try {
        try {
            // Arguments are converted for this function before the call. The result is resolved
            // only while the scope is still active, so work that finishes after cancellation
            // resolves nothing.
            val result = function.body.call(this, convertArguments(function, args, argumentContext))
            if (isActive) {
                promise.resolve(result)
            }
        } catch (caught: Throwable) {
            // CodedException is kept as is. LegacyCodedError becomes a CodedException with a fixed
            // code that keeps its message and cause. Anything else is wrapped in
            // UnexpectedException.
            val codedException = when (caught) {
                is CodedException -> caught
                is LegacyCodedError -> CodedException(
                    "ERR_UNSPECIFIED_ANDROID_EXCEPTION",
                    caught.message,
                    caught.cause,
                )
                else -> UnexpectedException(caught)
            }
            // The coded error is wrapped together with the function and module names and then
            // caught by the outer handler below.
            throw MethodCallFailure(function.name, moduleName, codedException)
        }
    } catch (failure: Throwable) {
        // When promise.a reads true, the failure is rethrown instead of being passed to the
        // promise.
        if (promise.a.get()) {
            throw failure
        }
        // Applies the same three-way conversion to the outer failure and passes the result to
        // promise.g.
        promise.g(
            when (failure) {
                is CodedException -> failure
                is LegacyCodedError -> CodedException(
                    "ERR_UNSPECIFIED_ANDROID_EXCEPTION",
                    failure.message,
                    failure.cause,
                )
                else -> UnexpectedException(failure)
            },
        )
    }
}
