// Owners of the small coroutine classes: dn1 (PaywallFlowCoroutine), sm0 (PaywallLaunchCoroutine), qy4 (PresentationWorker), r62 (ExpirationCheckCoroutine).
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

/** A load/collect sequence: i.c signals ready, f().c streams values into h, g() loads into h; a kr2 in h is final. */
class dn1(private val load: () -> Any?, private val updates: Flow<Any?>) {
    class Box<T>(@JvmField val c: T)
    class State { @Volatile @JvmField var v: Any? = null; fun c0() = v }
    @JvmField val i = Box(CompletableDeferred<Any?>())
    @JvmField val h = State()
    fun f() = Box(updates)
    fun g() { h.v = load() }
    companion object {
        @JvmStatic fun c(o: dn1) { o.i.c.complete(Unit) }
        /** The current value as a final result; stored as such when done. */
        @JvmStatic fun d(o: dn1, done: Boolean): Any? = kr2(o.h.c0()).also { if (done) o.h.v = it }
    }
}
class kr2(@JvmField val value: Any?)
class xq6(@JvmField val code: Int, @JvmField val cause: Throwable)
class rd(k: Int, private val o: dn1) : FlowCollector<Any?> { override suspend fun emit(value: Any?) { o.h.v = value } }

/** An action host: e runs an action (a suspend (action, value) function), d queues work. */
class sm0(@JvmField val e: q43, @JvmField val d: Executor)
class yu6(v: Int) { @JvmField val a = AtomicInteger(v) }
/** Queued launch of host.e(action) on scope; runs once. */
class rm0(private val once: yu6, private val scope: CoroutineScope, private val host: sm0, private val action: Any, k: Int) : Runnable {
    override fun run() {
        if (once.a.compareAndSet(0, 1)) scope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { host.e.d(action, null, it) } }
    }
}

/** Mutation priorities: a higher one interrupts a lower or equal one. */
enum class ly4 { Default, UserInput, PreventUserInput }
class ny4(@JvmField val priority: ly4, @JvmField val job: Job) {
    fun canInterrupt(other: ny4) = priority >= other.priority
    fun cancel() = job.cancel(CancellationException("Mutation interrupted"))
}
class uy {
    private val mutex = Mutex()
    suspend fun f() = mutex.lock()
    fun i(owner: Any?) = mutex.unlock(owner)
}
/** One mutation at a time: a holds the current owner, b the lock. */
class qy4 {
    @JvmField val a = AtomicReference<ny4?>()
    @JvmField val b = uy()
    companion object {
        /** Makes m the owner, cancelling the one it interrupts; a stronger owner refuses m. */
        @JvmStatic fun a(q: qy4, m: ny4) {
            while (true) {
                val old = q.a.get()
                if (old != null && !m.canInterrupt(old)) throw CancellationException("Current mutation had a higher priority")
                if (q.a.compareAndSet(old, m)) { old?.cancel(); return }
            }
        }
    }
}

/** A repository whose Z runs a timed check: suspend (scope, z75). */
class r62(@JvmField val Z: q43)
class z75(@JvmField val millis: Long)
