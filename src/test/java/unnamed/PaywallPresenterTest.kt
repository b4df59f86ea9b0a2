/*
 * Robolectric tests for the checkpoint and paywall presenter and the coroutines that serve it. The
 * fixtures are one PaywallPresenter, a PurchasesFacade whose activity is a started Robolectric
 * activity, and an ErrorPresenter that records each failure in seen and stores its dismiss
 * listener in later. Presentations start with UNDISPATCHED async, so they run up to their first
 * suspension before the test drives the shown UI. The session() helper reads the entry in the
 * presenter's store, and idle() drains work posted to the main looper. The check helper runs
 * runPurchaseCheck inside runBlocking and returns the exception that escapes, if any.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package unnamed

import android.app.Activity
import android.os.Looper.getMainLooper
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.jni.PromiseImpl
import java.util.concurrent.Executor
import kotlinx.coroutines.*
import kotlinx.coroutines.CoroutineStart.UNDISPATCHED
import kotlinx.coroutines.flow.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.CheckStatus.*

@RunWith(RobolectricTestRunner::class)
class PaywallPresenterTest {
    private val p = PaywallPresenter()
    private val cu = CustomerSnapshot(EntitlementInfos(emptyMap()), emptyMap())
    private val pu = PurchasesFacade(Backend(), "u").apply { activity = Robolectric.buildActivity(Activity::class.java).setup().get() }
    private val seen = ArrayList<CheckpointFailure>(); private val later = ArrayList<DismissListener>()
    private val errs = ErrorPresenter { f, l -> seen += f; later += l }
    // Each call returns the current n and then increments it, so n counts how many times a close
    // path invoked this closer.
    private val done = object : () -> Any? { var n = 0; override fun invoke(): Any? = n++ }
    // Two offerings keyed "a" and "b"; each one is built with its own key as both of its first two
    // arguments.
    private val off = listOf("a", "b").associateWith { OfferingInfo(it, it, listOf<Any>(), null) }
    private fun step(o: String?, s: String?) = WorkflowStep().apply { offeringId = o; screenId = s }
    // Step s1, the start step, points at offering b and at screen sc, whose Screen names offering
    // a. Step s2 has no offering, and s3 names an offering that is not in the catalog.
    private val wf = WorkflowResolution(Workflow(mapOf("s1" to step("b", "sc"), "s2" to step(null, "sc"), "s3" to step("zz", null)),
        mapOf("sc" to Screen("a")), "s1"), OfferingsCatalog(off))
    // The store's value is cast to a session entry; it is null when no session is registered.
    private fun session() = p.presenterStore.value as SessionEntry?
    private suspend fun present() = p.presentCheckpoint(pu, "wf", wf, mapOf("k" to 1), errs, PresentationStyle.STANDARD, cu) as CheckpointResult
    // UNDISPATCHED runs present() on the calling thread until it first suspends, so the workflow
    // UI is already shown when async returns.
    private fun CoroutineScope.checkpoint() = async(start = UNDISPATCHED) { present() }
    private fun <T> CoroutineScope.go(b: suspend () -> T) = async(start = UNDISPATCHED) { b() }
    private fun idle() = shadowOf(getMainLooper()).idle()
    // The suspend lambda is cast to the three-argument function a suspend function compiles to,
    // whose third argument is the continuation, so it can be passed where a plain function is
    // expected.
    private fun fn(f: suspend (Any?, Any?) -> Any?) = { a: Any?, b: Any?, c: Any? -> (f as (Any?, Any?, Any?) -> Any?)(a, b, c) }
    // runCatching around coroutineScope turns whatever escapes runPurchaseCheck into the return
    // value, which is null when nothing escapes. The value n sets how many null arguments are
    // passed.
    private fun check(pr: PromiseImpl, n: Int = 1, b: suspend (CoroutineScope) -> Any?) = runBlocking { runCatching { coroutineScope {
        runPurchaseCheck(pr, SuspendFunctionEntry("fn", 1, object : SuspendBody { override suspend fun call(scope: CoroutineScope, args: Array<Any?>) = b(scope) }),
            "mod", arrayOfNulls(n), ArgumentContext()) } }.exceptionOrNull() }

    @Test fun j1_presentCheckpoint() = runBlocking {
        val r = checkpoint()
        // A second call while a session is open returns passedState at once instead of presenting
        // again.
        assertSame(p.passedState, present())
        val ui = CheckpointWorkflowUi.shown!!
        // Recording an outcome and then closing through the config's onClose completes the first
        // call, and the closer comes back as res.source.
        ui.outcome(PurchaseCompleted(cu)); ui.config!!.onClose(done)
        val res = r.await()
        assertTrue(res.outcome is PurchaseCompleted); assertFalse(res.presented); assertSame(done, res.source); assertSame(cu, res.extras); assertNull(session())
        // With no activity, presenting fails with a ConfigurationError and leaves no session
        // behind.
        pu.activity = null
        assertEquals(ErrorCode.ConfigurationError, (runCatching { present() }.exceptionOrNull() as CheckpointException).error.code); assertNull(session())
    }

    @Test fun j2_presentPaywall() = runBlocking {
        val req = OfferingPresentationRequest(off["a"]!!, "cp", emptyMap(), PresentationStyle.STANDARD)
        var cb: PaywallReporter? = null
        // The launcher keeps the reporter the presenter hands it, so the test can drive outcome
        // and close afterwards.
        val r = go { p.presentPaywall(pu, req, PaywallLauncher { q, c -> assertSame(req, q); cb = c }, done, cu) as CheckpointResult }
        assertSame(p.passedState, p.presentPaywall(pu, req, PaywallLauncher { _, _ -> fail() }, done, cu))
        cb!!.outcome(RestoreCompleted(cu)); cb!!.close(true)
        val res = r.await()
        assertTrue(res.outcome is RestoreCompleted); assertFalse(res.presented)
        // An exception from the launcher is wrapped in a CheckpointException whose message
        // prefixes the exception's toString, and the session is cleared.
        val e = runCatching { p.presentPaywall(pu, req, PaywallLauncher { _, _ -> error("boom") }, done, cu) }.exceptionOrNull() as CheckpointException
        assertEquals("Paywall presenter failed: java.lang.IllegalStateException: boom", e.error.message); assertNull(session())
    }

    @Test fun j3_presentErrorAndWait() = runBlocking {
        val err = CheckpointError(ErrorCode.NetworkError, "offline")
        // This error presenter dismisses at once, so the call returns notPassedState; the recorded
        // failure carries the workflow id, with LOAD as its source.
        assertSame(p.notPassedState, p.presentErrorAndWait({ f, l -> seen += f; l.onDismissed() }, "wf", mapOf("k" to 1), err))
        assertEquals(listOf(err, "wf", ErrorSource.LOAD), seen[0].let { listOf(it.error, it.workflowId, it.source) })
        // A presenter that throws still yields notPassedState instead of propagating the
        // exception.
        assertSame(p.notPassedState, p.presentErrorAndWait({ _, _ -> error("no UI") }, "wf", mapOf<Any, Any>(), err))
    }

    @Test fun j4_closeRules() = runBlocking {
        // Each run opens a checkpoint and sets the UI status and outcome. It then closes through
        // the sheet's onDismiss when reshow is set, or through onClose otherwise, and returns the
        // result's presented flag.
        fun close(st: CheckStatus, reshow: Boolean, o: PresentationOutcome?) = go {
            val r = checkpoint(); val ui = CheckpointWorkflowUi.shown!!
            ui.status(st); ui.outcome(o); (if (reshow) ui.config!!.sheet.onDismiss else ui.config!!.onClose)(done); r.await().presented
        }
        // Expected results in order: PASSED gives false and NOT_PASSED gives true. NOT_APPLICABLE
        // gives false through onClose, true through a sheet dismiss with no outcome or with
        // ClosedWithoutPurchase, and false once a purchase completed.
        assertEquals(listOf(false, true, false, true, false, true), listOf(close(PASSED, true, null), close(NOT_PASSED, false, null),
            close(NOT_APPLICABLE, false, null), close(NOT_APPLICABLE, true, null), close(NOT_APPLICABLE, true, PurchaseCompleted(cu)), close(NOT_APPLICABLE, true, ClosedWithoutPurchase)).awaitAll())
        val r = checkpoint(); val id = session()!!.key
        // ClosedWithoutPurchase does not replace a completed purchase, but RestoreCompleted does.
        p.updateOutcome(id, PurchaseCompleted(cu)); p.updateOutcome(id, ClosedWithoutPurchase); assertTrue(session()!!.outcome is PurchaseCompleted)
        p.updateOutcome(id, RestoreCompleted(cu)); assertTrue(session()!!.outcome is RestoreCompleted)
        // A close for an unknown key still invokes the closer once but leaves the session open.
        p.closeSession("other", true, done); assertEquals(1, done.n); assertNotNull(session())
        p.closeSession(id, false, done); assertTrue(r.await().outcome is RestoreCompleted)
    }

    @Test fun j4_errorRules() = runBlocking {
        val err = CheckpointError(ErrorCode.StoreProblemError, "store")
        var r = checkpoint(); var id = session()!!.key
        // Failing a session that already holds a purchase outcome completes it with that outcome
        // and shows no error.
        p.updateOutcome(id, PurchaseCompleted(cu)); p.failSession(err, id)
        assertTrue(r.await().outcome is PurchaseCompleted); assertTrue(seen.isEmpty())
        r = checkpoint(); id = session()!!.key
        // workflowConfig returns a config only for the session's own key.
        assertNull(p.workflowConfig("other", session()!!.handle!!)); assertNotNull(p.workflowConfig(id, session()!!.handle!!))
        p.failSession(err, id)
        // Otherwise the failure is shown with PURCHASE as its source, and the result stays pending
        // until the error is dismissed.
        assertEquals(ErrorSource.PURCHASE, seen[0].source); assertFalse(r.isCompleted)
        // A second dismiss is tolerated, and the result carries the error as its detail.
        later[0].onDismissed(); later[0].onDismissed()
        assertSame(err, r.await().detail)
        r = checkpoint(); val ui = session()!!.handle!!
        // finishPresentation drops the session and clears the UI handle's activity and config. The
        // test then cancels r so that runBlocking does not wait on it.
        p.finishPresentation(session()!!.key)
        assertNull(session()); assertNull(ui.activity); assertNull(ui.config); r.cancel()
    }

    @Test fun j5_resolveCheckpointWorkflow() = runBlocking {
        pu.backend.checkpoints["promo"] = OfferingResolution(off["a"]!!)
        // An offering resolution is presented through the default launcher factory, and its result
        // lists that one offering.
        val r = go { resolveCheckpointWorkflow(p, pu, "promo", null) }
        DefaultPaywallLauncherFactory.shown!!.outcome(PurchaseCompleted(cu)); DefaultPaywallLauncherFactory.shown!!.close(false)
        val res = r.await()
        assertTrue(res.outcome is PurchaseCompleted); assertEquals(listOf(off["a"]), res.offerings)
        // Each of these ids ends with a ConfigurationError shown through the options' error
        // presenter and a NOT_PASSED detail, even though the backend holds an entry for it.
        for (bad in listOf("1promo", "", "promo.x")) {
            pu.backend.checkpoints[bad] = OfferingResolution(off["a"]!!)
            val b = go { resolveCheckpointWorkflow(p, pu, bad, CheckpointOptions(mapOf("k" to 1), null, null, errs)) }
            // idle() runs the main-looper work that shows the error; its stored listener is then
            // dismissed.
            idle(); later.removeAt(0).onDismissed()
            assertEquals(NOT_PASSED, b.await().detail); assertEquals(ErrorCode.ConfigurationError, seen.last().error.code)
        }
    }

    @Test fun j5_workflowAndUnavailable() = runBlocking {
        pu.backend.checkpoints.putAll(mapOf("w" to wf, "u" to UnavailableResolution(UnavailableReason.CONFIGURATION_UNAVAILABLE)))
        val r = go { resolveCheckpointWorkflow(p, pu, "w", null) }
        CheckpointWorkflowUi.shown!!.run { status(NOT_PASSED); config!!.onClose(done) }
        val res = r.await()
        // The expected order is offering b from step s1, then offering a from screen sc.
        assertTrue(res.presented); assertEquals(listOf(off["b"], off["a"]), res.offerings)
        val u = go { resolveCheckpointWorkflow(p, pu, "u", null) }
        // An unavailable resolution shows a dialog, and cancelling that dialog yields NOT_PASSED.
        ShadowDialog.getLatestDialog().cancel(); idle()
        assertEquals(NOT_PASSED, u.await().detail)
        // An id with no backend entry returns without presenting, carrying the facade's cached
        // customer and no offerings.
        val n = resolveCheckpointWorkflow(p, pu, "none", null)
        assertFalse(n.presented); assertSame(pu.cachedCustomer, n.extras); assertTrue(n.offerings.isEmpty())
    }

    @Test fun j5_backendErrors() = runBlocking {
        val down = CheckpointError(ErrorCode.NetworkError, "offline"); val noCustomer = CheckpointError(ErrorCode.UnknownError, "no customer")
        pu.backend.checkpoints.putAll(mapOf("down" to down, "promo" to OfferingResolution(off["a"]!!)))
        // A backend error for the checkpoint, and a customer-lookup failure after a valid
        // offering, both go through the error presenter and end as notPassedState.
        for ((id, err) in listOf("down" to down, "promo" to noCustomer)) {
            if (id == "promo") pu.backend.customers["u"] = noCustomer
            val r = go { resolveCheckpointWorkflow(p, pu, id, CheckpointOptions(emptyMap(), null, null, errs)) }
            idle(); later.removeAt(0).onDismissed()
            val res = r.await()
            assertSame(err, seen.last().error); assertSame(p.notPassedState, res); assertTrue(res.offerings.isEmpty())
        }
    }

    @Test fun j8_runPurchaseCheck() {
        // A successful body resolves the promise with its value, and nothing escapes.
        val ok = PromiseImpl(); assertNull(check(ok) { 7 }); assertEquals(7, ok.value)
        val codes = listOf<suspend (CoroutineScope) -> Any?>({ 7 }, { throw CodedException("E_X", "x", null) }, { throw LegacyCodedError("old", null) }, { error("bug") })
            .mapIndexed { i, b -> PromiseImpl().also { check(it, if (i == 0) 0 else 1, b) }.error.code }
        // A CodedException keeps its own code, LegacyCodedError maps to
        // ERR_UNSPECIFIED_ANDROID_EXCEPTION, and any other exception maps to ERR_UNEXPECTED.
        assertEquals(listOf("ERR_INVALID_ARGS_NUMBER", "E_X", "ERR_UNSPECIFIED_ANDROID_EXCEPTION", "ERR_UNEXPECTED"), codes)
        val gone = PromiseImpl(); check(gone) { it.cancel(); 7 }; assertFalse(gone.a.get())
        // Because ok was already resolved above, the later failure escapes as a CodedException
        // instead of being recorded on the promise.
        assertTrue(check(ok) { error("late") } is CodedException)
    }

    @Test fun j14_presentationWorker() = runBlocking {
        val q = MutationGate(); val gate = CompletableDeferred<Unit>()
        // The first worker takes the gate with UserInput priority and keeps it until gate
        // completes.
        val first = async(start = UNDISPATCHED) { PresentationWorker(MutationPriority.UserInput, q, { gate.await(); it }, "a")(this) }
        val owner = q.owner.get()
        // A Default-priority worker that arrives while a UserInput owner holds the gate is
        // cancelled without running its block, and the owner stays the same.
        assertTrue(runCatching { PresentationWorker(MutationPriority.Default, q, { fail() }, 1)(this) }.exceptionOrNull() is CancellationException)
        assertSame(owner, q.owner.get())
        // Once the block finishes, the worker returns the block's value and gives up ownership.
        gate.complete(Unit); assertEquals("a", first.await()); assertNull(q.owner.get())
        val second = async(start = UNDISPATCHED) { PresentationWorker(MutationPriority.Default, q, { awaitCancellation() }, "x")(this) }
        // A new Default worker displaces a Default owner: the earlier worker is cancelled, the new
        // one runs to its end, and the gate is left unowned.
        assertEquals("b", PresentationWorker(MutationPriority.Default, q, { it }, "b")(this))
        assertTrue(second.isCancelled); assertNull(q.owner.get())
    }

    @Test fun j15_expirationCheckCoroutine() = runBlocking {
        var got: Any? = null
        // The body yields before recording, and the test expects it to receive its own scope and
        // the 5000 given here.
        ExpirationCheckCoroutine(r62(fn { s, t -> yield(); got = listOf(s === this, (t as z75).millis); 0 }.let { f -> q43(f::invoke) }), 5000)(this)
        assertEquals(listOf(true, 5000L), got)
    }

    @Test fun j16_paywallLaunchCoroutine() = runBlocking {
        val log = ArrayList<Any?>(); val queued = ArrayList<Runnable>()
        // Actions are logged as "action:value". The executor only queues runnables, so the test
        // decides when queued work runs.
        val host = ActionHost(fn { a, v -> yield(); log += "$a:$v"; 0 }, Executor { queued += it })
        PaywallLaunchCoroutine(host, "buy", 7)(this)
        // Inside the inner scope only the first launch has logged. Running the same queued
        // runnable twice logs restore just once, with a null value because none was given.
        coroutineScope { PaywallLaunchCoroutine(host, "restore")(this); assertEquals(listOf("buy:7"), log); queued[0].run(); queued[0].run() }
        assertEquals(listOf("buy:7", "restore:null"), log)
    }

    @Test fun j17_paywallFlowCoroutine() = runBlocking {
        val o = LoadCollectSequence({ "loaded" }, flowOf("x", "y"))
        // The mode-1 call stays suspended until the mode-0 call runs; after that the flow is
        // collected, and latest holds its last item, "y".
        val collect = launch(start = UNDISPATCHED) { PaywallFlowCoroutine(o, 1)(null) }
        assertNull(o.latest.get())
        PaywallFlowCoroutine(o, 0)(null); collect.join()
        assertEquals("y", o.latest.get())
        // Mode 2 returns the loader's result as a FinalValue, or the FinalValue already held in
        // latest; a loader exception comes back as a LoadFailure with that cause.
        assertEquals("loaded", (PaywallFlowCoroutine(o, 2)(null) as FinalValue).value)
        o.latest.value = FinalValue("final"); assertEquals("final", (PaywallFlowCoroutine(o, 2)(null) as FinalValue).value)
        val boom = IllegalStateException()
        assertSame(boom, (PaywallFlowCoroutine(LoadCollectSequence({ throw boom }, emptyFlow()), 2)(null) as LoadFailure).cause)
    }
}
