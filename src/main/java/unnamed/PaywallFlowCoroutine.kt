package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer

class PaywallFlowCoroutine(private val owner: LoadCollectSequence,
                           private val variant: Int) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? {
        when (variant) {
            0 -> LoadCollectSequence.c(owner)
            1 -> {
                owner.i.c.await()
                owner.f().c.buffer(Channel.CONFLATED).collect(LatestValueCollector(3, owner))
            }
            else -> {
                // If owner.h already holds a FinalValue, it is returned as is and owner.g is never
                // called.
                if (owner.h.c0() is FinalValue) {
                    return owner.h.c0()
                }
                try {
                    owner.g()
                } catch (err: Throwable) {
                    // A failure in owner.g is returned wrapped in LoadFailure instead of being thrown.
                    return LoadFailure(-1, err)
                }
                return LoadCollectSequence.d(owner, false)
            }
        }
        return Unit
    }
}
