package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer

class PaywallFlowCoroutine(private val owner: LoadCollectSequence,
                           private val variant: Int) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? {
        when (variant) {
            0 -> LoadCollectSequence.signalReady(owner)
            1 -> {
                owner.ready.value.await()
                owner.updateFlow().value.buffer(Channel.CONFLATED).collect(LatestValueCollector(3, owner))
            }
            else -> {
                // If owner.latest already holds a FinalValue, it is returned as is and owner.loadLatest is never
                // called.
                if (owner.latest.get() is FinalValue) {
                    return owner.latest.get()
                }
                try {
                    owner.loadLatest()
                } catch (err: Throwable) {
                    // A failure in owner.loadLatest is returned wrapped in LoadFailure instead of being thrown.
                    return LoadFailure(-1, err)
                }
                return LoadCollectSequence.finalValue(owner, false)
            }
        }
        return Unit
    }
}
