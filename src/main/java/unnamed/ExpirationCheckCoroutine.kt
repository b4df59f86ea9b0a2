package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class ExpirationCheckCoroutine(
    private val repository: TimedCheckRepository,
    private val timeoutMillis: Long
) : suspend (CoroutineScope) -> Unit {

    /**
     * timeoutMillis is passed to repository.check wrapped in CheckTimeout.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // repository.check takes the continuation as its third argument
        suspendCoroutineUninterceptedOrReturn<Any?> { repository.check.invoke(scope, CheckTimeout(timeoutMillis), it) }
    }
}
