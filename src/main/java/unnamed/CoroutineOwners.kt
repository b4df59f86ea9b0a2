// Owners of the small coroutine classes: LoadCollectSequence (PaywallFlowCoroutine), ActionHost (PaywallLaunchCoroutine), MutationGate (PresentationWorker), TimedCheckRepository (ExpirationCheckCoroutine).
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/** A load/collect sequence: i.c signals ready, f().c streams values into h, g() loads into h; a FinalValue in h is final. */
class LoadCollectSequence(private val load: () -> Any?, private val updates: Flow<Any?>) {
    class Box<T>(@JvmField val c: T)
    class State { @Volatile @JvmField var v: Any? = null; fun c0() = v }
    @JvmField val i = Box(CompletableDeferred<Any?>())
    @JvmField val h = State()
    fun f() = Box(updates)
    fun g() { h.v = load() }
    companion object {
        @JvmStatic fun c(o: LoadCollectSequence) { o.i.c.complete(Unit) }
        /** The current value as a final result; stored as such when done. */
        @JvmStatic fun d(o: LoadCollectSequence, done: Boolean): Any? = FinalValue(o.h.c0()).also { if (done) o.h.v = it }
    }
}
class FinalValue(@JvmField val value: Any?)
class LoadFailure(@JvmField val code: Int, @JvmField val cause: Throwable)
class LatestValueCollector(k: Int, private val o: LoadCollectSequence) : FlowCollector<Any?> { override suspend fun emit(value: Any?) { o.h.v = value } }

/** An action host: e runs an action (a suspend (action, value) function), d queues work. */
class ActionHost(@JvmField val e: (Any?, Any?, Any?) -> Any?, @JvmField val d: Executor)
class OnceGuard(v: Int) { @JvmField val a = AtomicInteger(v) }
/** Queued launch of host.e(action) on scope; runs once. */
class QueuedActionLaunch(private val once: OnceGuard, private val scope: CoroutineScope, private val host: ActionHost, private val action: Any, k: Int) : Runnable {
    override fun run() {
        if (once.a.compareAndSet(0, 1)) scope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { host.e.invoke(action, null, it) } }
    }
}

/** Mutation priorities: a higher one interrupts a lower or equal one. */
enum class MutationPriority { Default, UserInput, PreventUserInput }
class MutationOwner(@JvmField val priority: MutationPriority, @JvmField val job: Job) {
    fun canInterrupt(other: MutationOwner) = priority >= other.priority
    fun cancel() = job.cancel(CancellationException("Mutation interrupted"))
}
class SuspendLock {
    private val mutex = Mutex()
    suspend fun f() = mutex.lock()
    fun i(owner: Any?) = mutex.unlock(owner)
}
/** One mutation at a time: a holds the current owner, b the lock. */
class MutationGate {
    @JvmField val a = AtomicReference<MutationOwner?>()
    @JvmField val b = SuspendLock()
    companion object {
        /** Makes m the owner, cancelling the one it interrupts; a stronger owner refuses m. */
        @JvmStatic fun a(q: MutationGate, m: MutationOwner) {
            while (true) {
                val old = q.a.get()
                if (old != null && !m.canInterrupt(old)) throw CancellationException("Current mutation had a higher priority")
                if (q.a.compareAndSet(old, m)) { old?.cancel(); return }
            }
        }
    }
}

/** A repository whose Z runs a timed check: suspend (scope, CheckTimeout). */
class TimedCheckRepository(@JvmField val Z: (Any?, Any?, Any?) -> Any?)
class CheckTimeout(@JvmField val millis: Long)
