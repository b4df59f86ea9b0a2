package unnamed

import android.app.Activity
import android.util.Log

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean

class PaywallPresenter : go0 {

    val scope: tb1 = fs8.c(p67.Y(id5.c(), pm4.a))
    val checkpointRunner: q43 = aq0(0)
    val presenterFactory: Function2<*, *, *> = cq0(0)
    val errorMapper: Function1<*, *> = f7(22)
    @JvmField
    val presenterStore = o83(13)
    @JvmField
    val presentationQueue = y33().apply {
        b = scope
        c = dr()
    }
    val passedState = yo0(null, false, null, null, 120)
    val notPassedState = yo0(null, false, null, null, 116)

    suspend fun presentCheckpoint(
        activityProvider: zb6,
        workflowId: String,
        workflowConfig: io0,
        attributes: Map<*, *>,
        errorPresenter: cg2,
        presenterArgs: cv2,
        context: yk1
    ): Any? {
        // Thrown before any session is stored, so a missing Activity leaves the presentation slot
        // free.
        val activity: Activity = activityProvider.e()
            ?: throwConfigurationError(fc6.ConfigurationError, "Cannot present checkpoint workflow: no started Activity found.")
        val sessionId = b71.g()
        val errorPresentation = zs(2, errorPresenter, attributes, workflowId)
        val request = ah7(workflowConfig, workflowId, attributes, errorPresentation)
        val contexts = gs3.I(context)
        val sessionCallback = hx(this, sessionId, activityProvider, 3)
        val result = rz4.b()
        val session = ta4(sessionId, request, contexts, sessionCallback, context, result)

        // Only one presentation may be active at a time
        val claimed = synchronized(presenterStore) {
            val free = presenterStore.b as ta4? == null
            if (free) {
                presenterStore.b = session
            }
            free
        }
        // A second caller gets passedState at once instead of waiting, and the active session is
        // left untouched.
        if (!claimed) {
            return passedState
        }

        try {
            // The runner is called outside the lock, so the handle is attached only if the stored
            // session is still this one.
            val handle = checkpointRunner.d(sessionId, this, presenterArgs) as hp0
            synchronized(presenterStore) {
                var current = presenterStore.b as ta4?
                if (current != null) {
                    if (current.b as String != sessionId) {
                        current = null
                    }
                    if (current != null) {
                        current.i = handle
                    }
                }
            }
            handle.b(activity)
            // Suspends until a or b completes this session's result.
            return result.q()
        } catch (e: CancellationException) {
            // Every failure path releases the slot first, so a later presentation can claim it;
            // cancellation is rethrown unchanged.
            finishPresentation(session.b as String)
            throw e
        } catch (e: Exception) {
            finishPresentation(session.b as String)
            throwConfigurationError(fc6.ConfigurationError, "Failed to present checkpoint workflow: $e")
        }
    }

    suspend fun presentErrorAndWait(errorPresenter: cg2, workflowId: String, attributes: Map<*, *>, error: ec6): Any {
        val done: ew3 = rz4.b()
        p90.E(errorPresenter, bg2(error, workflowId, attributes, on0.b), s9(14, done))
        done.q()
        return notPassedState
    }

    suspend fun presentPaywall(activityProvider: zb6, request: sp5, launcher: tp5, completion: c43, context: yk1): Any? {
        val sessionId = b71.g()
        val contexts = gs3.I(context)
        val sessionCallback = pd0(10)
        val result = rz4.b()
        val session = ta4(sessionId, null, contexts, sessionCallback, context, result)

        // Only one presentation may be active at a time
        val claimed = synchronized(presenterStore) {
            val free = presenterStore.b as ta4? == null
            if (free) {
                presenterStore.b = session
            }
            free
        }
        if (!claimed) {
            return passedState
        }

        try {
            launcher.c(request, hq0(this, sessionId, activityProvider, request, completion))
            return result.q()
        } catch (e: CancellationException) {
            finishPresentation(session.b as String)
            throw e
        } catch (e: gc6) {
            finishPresentation(session.b as String)
            throwConfigurationError(fc6.ConfigurationError, "Paywall presenter failed: ${e.a}")
        } catch (e: Exception) {
            finishPresentation(session.b as String)
            throwConfigurationError(fc6.ConfigurationError, "Paywall presenter failed: $e")
        }
    }

    override fun a(sessionId: String, reshowCheckpoint: Boolean, completion: c43) {
        val session = presenterStore.H(sessionId)
        // With no session for this id, completion runs at once and no result is delivered.
        if (session == null) {
            completion.invoke()
            return
        }

        val result = session.f as py0
        // With no recorded outcome, pn0.A is reported.
        val outcome = (session.g as x33?)?.let(::requireNotNull) ?: pn0.A
        val showCheckpoint = when (session.h as un0) {
            un0.PASSED -> {
                false
            }

            un0.NOT_PASSED -> {
                true
            }

            un0.NOT_APPLICABLE -> {
                // After a purchase or restore, the checkpoint is not shown again even when
                // reshowing is requested.
                reshowCheckpoint && !isPurchaseOrRestoreResult(session.g as x33?)
            }
        }

        result.S(yo0(outcome, showCheckpoint, completion, session.e as yk1, 76))
    }

    override fun b(error: ec6, sessionId: String) {
        val session = presenterStore.H(sessionId) ?: return

        val checkpointNotPassed = session.h as un0 == un0.NOT_PASSED
        val outcome = (session.g as x33?).takeIf(::isPurchaseOrRestoreResult)?.let(::requireNotNull)

        // A purchase or restore already recorded takes precedence over the error, which is then
        // never shown.
        if (outcome != null) {
            (session.f as py0).S(yo0(outcome, checkpointNotPassed, null, session.e as yk1, 92))
            return
        }

        val finish = dq0(0, session, error, checkpointNotPassed)

        val handler = session.c as ah7?
        if (handler != null) {
            val presentation = handler.e as zs
            val handled = AtomicBoolean(false)
            val callback = dg2(handled, finish)

            try {
                val origin = on0.c
                val presenter = presentation.c as cg2
                val name = presentation.b as String
                val attributes = presentation.d as Map<*, *>
                presenter.a(bg2(error, name, attributes, origin), callback)
            } catch (e: Exception) {
                Log.e("[Purchases]", "Error presenter failed: $e")
                callback.a()
            }
        } else {
            // With no request stored, finish runs without showing the error.
            finish.invoke()
        }
    }

    fun finishPresentation(sessionId: String) {
        presenterStore.H(sessionId)
            ?.let { it.i as hp0? }
            ?.also {
                it.a()
                it.c()
            }
    }

    override fun d(sessionId: String, callbacks: m0): lp5? {
        // A config is built only for the currently stored session with a matching id; any other id
        // gets null.
        val request = synchronized(presenterStore) {
            (presenterStore.b as ta4?)?.takeIf { it.b as String == sessionId }?.c as ah7?
        } ?: return null

        val dataProvider = eq0(callbacks, 0)
        val responseProvider = c75.e
        val errorHandlerProvider = kp5.a()
        c65.m()
        val requestErrorProvider = fq0(callbacks, this, sessionId, 0)
        val onClose = bq0(this, sessionId, 0)
        val presentation = request.e as zs
        val data = xn1.g0(request.d as Map<*, *>)
        val sheetConfiguration = u37(12, bq0(this, sessionId, 1))
        val onError = gq0(this, sessionId)
        val config = request.c as io0

        return lp5(
            responseProvider,
            false,
            null,
            onError,
            null,
            errorHandlerProvider,
            dataProvider,
            requestErrorProvider,
            data,
            config.a,
            config.b,
            config.c,
            config.e,
            config.f,
            request.b as String,
            presentation,
            sheetConfiguration,
            onClose
        )
    }

    fun updateOutcome(sessionId: String, outcome: x33?) {
        synchronized(presenterStore) {
            var session = presenterStore.b as ta4?
            if (session != null) {
                if (session.b as String != sessionId) {
                    session = null
                }
                // A purchase or restore result is only replaced by another one
                if (session != null && (!isPurchaseOrRestoreResult(session.g as x33?) || isPurchaseOrRestoreResult(outcome))) {
                    session.g = outcome
                }
            }
        }
    }

    // region logic

    companion object {
        @JvmStatic
        fun isPurchaseOrRestoreResult(outcome: x33?): Boolean {
            // Only sn0 and tn0 count as purchase or restore outcomes.
            return outcome is sn0 || outcome is tn0
        }

        @JvmStatic
        fun throwConfigurationError(code: fc6, message: String): Nothing {
            // Logged before throwing, so the message is recorded even when a caller catches gc6.
            val error = ec6(code, message)
            Log.e("[Purchases]", error.toString())
            throw gc6(error, null)
        }

    }

    // endregion
}
