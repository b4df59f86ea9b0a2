/*
 * Bridges repository.Z.d into a suspending function over tb1, passing a z75 built from
 * timeoutMillis and the caller's continuation.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ExpirationCheckCoroutine(
    private val repository: r62,
    private val timeoutMillis: Long
) : suspend (tb1) -> Unit {

    override suspend fun invoke(scope: tb1) {
        // repository.Z takes the continuation as its third argument
        suspendCoroutineUninterceptedOrReturn<Any?> { repository.Z.d(scope, z75(timeoutMillis), it) }
    }
}
