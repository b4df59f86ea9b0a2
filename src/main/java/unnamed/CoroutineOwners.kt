// Owners of the small coroutine classes: LoadCollectSequence (PaywallFlowCoroutine), ActionHost (PaywallLaunchCoroutine), MutationGate (PresentationWorker), r62 (ExpirationCheckCoroutine).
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

/** A load/collect sequence: ready signals readiness, updateFlow() streams values into latest, loadLatest() loads into latest; a FinalValue in latest is final. */
class LoadCollectSequence(private val load: () -> Any?, private val updates: Flow<Any?>) {
    class Box<T>(@JvmField val value: T)
    class State { @Volatile @JvmField var value: Any? = null; fun get() = value }
    @JvmField val ready = Box(CompletableDeferred<Any?>())
    @JvmField val latest = State()
    fun updateFlow() = Box(updates)
    fun loadLatest() { latest.value = load() }
    companion object {
        @JvmStatic fun signalReady(o: LoadCollectSequence) { o.ready.value.complete(Unit) }
        /** The current value as a final result; stored as such when done. */
        @JvmStatic fun finalValue(o: LoadCollectSequence, done: Boolean): Any? = FinalValue(o.latest.get()).also { if (done) o.latest.value = it }
    }
}
class FinalValue(@JvmField val value: Any?)
class LoadFailure(@JvmField val code: Int, @JvmField val cause: Throwable)
class LatestValueCollector(k: Int, private val o: LoadCollectSequence) : FlowCollector<Any?> { override suspend fun emit(value: Any?) { o.latest.value = value } }

/** An action host: runAction runs an action (a suspend (action, value) function), executor queues work. */
class ActionHost(@JvmField val runAction: (Any?, Any?, Any?) -> Any?, @JvmField val executor: Executor)
class OnceGuard(v: Int) { @JvmField val state = AtomicInteger(v) }
/** Queued launch of host.runAction(action) on scope; runs once. */
class QueuedActionLaunch(private val once: OnceGuard, private val scope: CoroutineScope, private val host: ActionHost, private val action: Any, k: Int) : Runnable {
    override fun run() {
        if (once.state.compareAndSet(0, 1)) scope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { host.runAction.invoke(action, null, it) } }
    }
}

/** Mutation priorities: a higher one interrupts a lower or equal one. */
enum class MutationPriority { Default, UserInput, PreventUserInput }
class MutationOwner(@JvmField val priority: MutationPriority, @JvmField val job: Job) {
    fun canInterrupt(other: MutationOwner) = priority >= other.priority
    fun cancel() = job.cancel(CancellationException("Mutation interrupted"))
}
/** One mutation at a time: owner holds the current owner, lock the lock. */
class MutationGate {
    @JvmField val owner = AtomicReference<MutationOwner?>()
    @JvmField val lock = Mutex()
    companion object {
        /** Makes m the owner, cancelling the one it interrupts; a stronger owner refuses m. */
        @JvmStatic fun claim(q: MutationGate, m: MutationOwner) {
            while (true) {
                val old = q.owner.get()
                if (old != null && !m.canInterrupt(old)) throw CancellationException("Current mutation had a higher priority")
                if (q.owner.compareAndSet(old, m)) { old?.cancel(); return }
            }
        }
    }
}

/** ExpirationCheckCoroutine's inputs, kept as it names them: a repository whose Z runs a timed check, suspend (scope, z75). */
class r62(@JvmField val Z: q43)
class z75(@JvmField val millis: Long)
fun interface q43 { fun d(a: Any?, b: Any?, c: Any?): Any? }
typealias tb1 = CoroutineScope
