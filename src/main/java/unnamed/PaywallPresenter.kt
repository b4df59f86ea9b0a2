/*
 * Coordinates one checkpoint workflow or paywall presentation at a time, suspending the caller
 * until the session ends. presenterStore holds the single active SessionEntry and is read and
 * written under synchronized(presenterStore); presentCheckpoint and presentPaywall claim it or
 * return passedState when it is taken. The caller then awaits the session's CompletableDeferred.
 * The UI reports back through closeSession, failSession and updateOutcome, keyed by session id,
 * and closeSession and failSession complete that deferred with a CheckpointResult. On cancellation
 * or failure, finishPresentation takes the session out of the store and dismisses and releases its
 * UI handle, so the next presentation can claim the store.
 */
package unnamed

import android.app.Activity
import android.util.Log
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

class PaywallPresenter : PresentationCallbacks {

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others; this scope also
     * drives presentationQueue.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + MainDispatcher.main)
    val checkpointRunner: (Any?, Any?, Any?) -> Any? = CheckpointWorkflowUiFactory(0)
    val presenterFactory: Function2<*, *, *> = DefaultPaywallLauncherFactory(0)
    val errorMapper: Function1<*, *> = CheckpointErrorMapper(22)
    @JvmField
    val presenterStore = ValueHolder(13)
    @JvmField
    val presentationQueue = PresentationQueue().apply {
        coroutineScope = scope
        queue = PresentationTaskQueue()
    }
    /**
     * passedState is what a caller gets when another presentation already holds the store;
     * notPassedState is what presentErrorAndWait returns.
     */
    val passedState = CheckpointResult(null, false, null, null, 120)
    val notPassedState = CheckpointResult(null, false, null, null, 116)

    suspend fun presentCheckpoint(
        activityProvider: ActivityProvider,
        workflowId: String,
        workflowConfig: WorkflowResolution,
        attributes: Map<*, *>,
        errorPresenter: ErrorPresenter,
        presenterArgs: PresentationStyle,
        context: CustomerSnapshot
    ): Any? {
        // Throws before any session is claimed, so a missing Activity leaves presenterStore
        // untouched.
        val activity: Activity = activityProvider.startedActivity
            ?: throwConfigurationError(ErrorCode.ConfigurationError, "Cannot present checkpoint workflow: no started Activity found.")
        val sessionId = UuidFactory.newId()
        // The error presentation travels inside the request so failSession can later show errors
        // with the same presenter, workflow id and attributes.
        val errorPresentation = ErrorPresentation(2, errorPresenter, attributes, workflowId)
        val request = CheckpointRequest(workflowConfig, workflowId, attributes, errorPresentation)
        val contexts = listOf(context)
        val sessionCallback = CheckpointSessionLifecycle(this, sessionId, activityProvider, 3)
        val result = CompletableDeferred<Any?>()
        val session = SessionEntry(sessionId, request, contexts, sessionCallback, context, result)

        // Only one presentation may be active at a time
        val claimed = synchronized(presenterStore) {
            // Check and claim happen under one lock, so of two concurrent callers only the first
            // sees null and stores its session.
            val free = presenterStore.value as SessionEntry? == null
            if (free) {
                presenterStore.value = session
            }
            free
        }
        // The losing caller gets passedState at once and nothing is shown for it.
        if (!claimed) {
            return passedState
        }

        try {
            val handle = checkpointRunner.invoke(sessionId, this, presenterArgs) as CheckpointWorkflowUi
            // The handle is stored only if the store still holds this session id; if the session
            // was taken in the meantime, the handle is not attached.
            synchronized(presenterStore) {
                var current = presenterStore.value as SessionEntry?
                if (current != null) {
                    if (current.key != sessionId) {
                        current = null
                    }
                    if (current != null) {
                        current.handle = handle
                    }
                }
            }
            handle.show(activity)
            // Suspends until closeSession or failSession completes this session's result.
            return result.await()
        } catch (e: CancellationException) {
            // Clears the store and dismisses any attached handle, then rethrows so cancellation
            // still reaches the caller.
            finishPresentation(session.key)
            throw e
        } catch (e: Exception) {
            finishPresentation(session.key)
            // Any other failure is turned into a CheckpointException with the ConfigurationError
            // code after the session is cleaned up.
            throwConfigurationError(ErrorCode.ConfigurationError, "Failed to present checkpoint workflow: $e")
        }
    }

    /**
     * Shows a load error through SafeErrorPresenter and suspends until CompletingDismissListener
     * completes done, then reports the checkpoint as not passed.
     */
    suspend fun presentErrorAndWait(errorPresenter: ErrorPresenter, workflowId: String, attributes: Map<*, *>, error: CheckpointError): Any {
        val done = CompletableDeferred<Any?>()
        SafeErrorPresenter.present(errorPresenter, CheckpointFailure(error, workflowId, attributes, ErrorSource.LOAD), CompletingDismissListener(14, done))
        done.await()
        return notPassedState
    }

    suspend fun presentPaywall(activityProvider: ActivityProvider, request: OfferingPresentationRequest, launcher: PaywallLauncher, completion: () -> Any?, context: CustomerSnapshot): Any? {
        val sessionId = UuidFactory.newId()
        val contexts = listOf(context)
        val sessionCallback = PaywallSessionLifecycle(10)
        val result = CompletableDeferred<Any?>()
        // A paywall session carries no request, so workflowConfig returns null for it and
        // failSession skips the error presenter.
        val session = SessionEntry(sessionId, null, contexts, sessionCallback, context, result)

        // Only one presentation may be active at a time
        val claimed = synchronized(presenterStore) {
            val free = presenterStore.value as SessionEntry? == null
            if (free) {
                presenterStore.value = session
            }
            free
        }
        if (!claimed) {
            return passedState
        }

        try {
            // The reporter is given this presenter and the session id, which the close, fail and
            // outcome callbacks are keyed by.
            launcher.launch(request, PaywallReporter(this, sessionId, activityProvider, request, completion))
            return result.await()
        } catch (e: CancellationException) {
            finishPresentation(session.key)
            throw e
        } catch (e: CheckpointException) {
            finishPresentation(session.key)
            throwConfigurationError(ErrorCode.ConfigurationError, "Paywall presenter failed: ${e.error}")
        } catch (e: Exception) {
            finishPresentation(session.key)
            throwConfigurationError(ErrorCode.ConfigurationError, "Paywall presenter failed: $e")
        }
    }

    override fun closeSession(sessionId: String, reshowCheckpoint: Boolean, completion: () -> Any?) {
        val session = presenterStore.takeSession(sessionId)
        // No active session under this id: completion still runs so the caller of closeSession is
        // not left waiting.
        if (session == null) {
            completion.invoke()
            return
        }

        val result = session.result
        // With no recorded outcome, ClosedWithoutPurchase is reported.
        val outcome = session.outcome?.let(::requireNotNull) ?: ClosedWithoutPurchase
        // With NOT_APPLICABLE, reshowCheckpoint true and a recorded PurchaseCompleted,
        // showCheckpoint is false; with the same flag and no outcome, it is true.
        val showCheckpoint = when (session.status) {
            CheckStatus.PASSED -> {
                false
            }

            CheckStatus.NOT_PASSED -> {
                true
            }

            CheckStatus.NOT_APPLICABLE -> {
                reshowCheckpoint && !isPurchaseOrRestoreResult(session.outcome)
            }
        }

        // Completing the deferred resumes the await in presentCheckpoint or presentPaywall with
        // this result.
        result.complete(CheckpointResult(outcome, showCheckpoint, completion, session.customer as CustomerSnapshot, 76))
    }

    override fun failSession(error: CheckpointError, sessionId: String) {
        // An error for an unknown or already finished session is ignored.
        val session = presenterStore.takeSession(sessionId) ?: return

        val checkpointNotPassed = session.status == CheckStatus.NOT_PASSED
        val outcome = session.outcome.takeIf(::isPurchaseOrRestoreResult)?.let(::requireNotNull)

        // A recorded purchase or restore wins over the error: the session completes with it and
        // the error is never shown.
        if (outcome != null) {
            session.result.complete(CheckpointResult(outcome, checkpointNotPassed, null, session.customer as CustomerSnapshot, 92))
            return
        }

        val finish = ErrorResultCompleter(0, session, error, checkpointNotPassed)

        val handler = session.request
        // Only checkpoint sessions carry a request; paywall sessions go straight to finish.
        if (handler != null) {
            val presentation = handler.errors
            val handled = AtomicBoolean(false)
            // The handled flag goes to OnceDismissListener with finish; if presenting throws,
            // runOnce is called directly so the finish path is still reached.
            val callback = OnceDismissListener(handled, finish)

            try {
                val origin = ErrorSource.PURCHASE
                val presenter = presentation.presenter
                val name = presentation.workflowId
                val attributes = presentation.attributes
                presenter.present(CheckpointFailure(error, name, attributes, origin), callback)
            } catch (e: Exception) {
                Log.e("[Purchases]", "Error presenter failed: $e")
                callback.runOnce()
            }
        } else {
            finish.invoke()
        }
    }

    /**
     * Dismiss runs before release, and only when the taken session has a handle; an unknown id
     * does nothing.
     */
    fun finishPresentation(sessionId: String) {
        presenterStore.takeSession(sessionId)
            ?.handle
            ?.also {
                it.dismiss()
                it.release()
            }
    }

    override fun workflowConfig(sessionId: String, callbacks: WorkflowUiEvents): WorkflowUiConfig? {
        // Returns null unless the active session has this id and carries a request, which holds
        // only for checkpoint sessions.
        val request = synchronized(presenterStore) {
            (presenterStore.value as SessionEntry?)?.takeIf { it.key == sessionId }?.request
        } ?: return null

        val dataProvider = WorkflowDataForwarder(callbacks, 0)
        val responseProvider = IdentityResponseMapper.mapper
        val errorHandlerProvider = UiErrorLoggerFactory.create()
        ConfigBuildLogger.log()
        val requestErrorProvider = RequestErrorHandler(callbacks, this, sessionId, 0)
        val onClose = SessionCloseHandler(this, sessionId, 0)
        val presentation = request.errors
        val data = MapCopier.copy(request.attributes)
        // The sheet settings and onClose both use SessionCloseHandler for this session, with
        // variants 1 and 0.
        val sheetConfiguration = SheetSettings(12, SessionCloseHandler(this, sessionId, 1))
        val onError = SessionErrorHandler(this, sessionId)
        val config = request.resolution

        return WorkflowUiConfig(
            responseProvider,
            false,
            null,
            onError,
            null,
            errorHandlerProvider,
            dataProvider,
            requestErrorProvider,
            data,
            config.workflow,
            config.catalog,
            config.workflow.initialStepId,
            config.workflow.steps,
            config.workflow.screens,
            request.workflowId,
            presentation,
            sheetConfiguration,
            onClose
        )
    }

    fun updateOutcome(sessionId: String, outcome: PresentationOutcome?) {
        synchronized(presenterStore) {
            var session = presenterStore.value as SessionEntry?
            if (session != null) {
                if (session.key != sessionId) {
                    session = null
                }
                // A purchase or restore result is only replaced by another one
                if (session != null && (!isPurchaseOrRestoreResult(session.outcome) || isPurchaseOrRestoreResult(outcome))) {
                    session.outcome = outcome
                }
            }
        }
    }

    // region logic

    companion object {
        @JvmStatic
        fun isPurchaseOrRestoreResult(outcome: PresentationOutcome?): Boolean {
            // Only PurchaseCompleted and RestoreCompleted count as purchase or restore outcomes.
            return outcome is PurchaseCompleted || outcome is RestoreCompleted
        }

        /**
         * Returns Nothing, so it can end an elvis expression as in presentCheckpoint.
         */
        @JvmStatic
        fun throwConfigurationError(code: ErrorCode, message: String): Nothing {
            // Logged before throwing, so the message is recorded even when a caller catches CheckpointException.
            val error = CheckpointError(code, message)
            Log.e("[Purchases]", error.toString())
            throw CheckpointException(error, null)
        }

    }

    // endregion
}
