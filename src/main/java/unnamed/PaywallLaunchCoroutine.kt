package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Variant 0 hands the stored value to host.runAction; variant 1 carries no value and runs the action on
 * the caller's scope through host.executor.
 */
class PaywallLaunchCoroutine private constructor(private val variant: Int,
                                                 private val host: ActionHost,
                                                 private val action: Any,
                                                 private var value: Any?) : suspend (CoroutineScope) -> Unit {

    constructor(host: ActionHost, action: Any, value: Any?) : this(0, host, action, value)

    constructor(host: ActionHost, action: Any) : this(1, host, action, null)

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            // host.runAction takes the continuation as its third argument
            0 -> suspendCoroutineUninterceptedOrReturn<Any?> { host.runAction.invoke(action, value, it) }
            else -> host.executor.execute(QueuedActionLaunch(OnceGuard(0), scope, host, action, 0))
        }
    }
}
