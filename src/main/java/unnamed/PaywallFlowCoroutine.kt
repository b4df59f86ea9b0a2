package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer

class PaywallFlowCoroutine(private val owner: dn1,
                           private val variant: Int) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? {
        when (variant) {
            0 -> dn1.c(owner)
            1 -> {
                owner.i.c.await()
                owner.f().c.buffer(Channel.CONFLATED).collect(rd(3, owner))
            }
            else -> {
                // If owner.h already holds a kr2, it is returned as is and owner.g is never
                // called.
                if (owner.h.c0() is kr2) {
                    return owner.h.c0()
                }
                try {
                    owner.g()
                } catch (err: Throwable) {
                    // A failure in owner.g is returned wrapped in xq6 instead of being thrown.
                    return xq6(-1, err)
                }
                return dn1.d(owner, false)
            }
        }
        return Unit
    }
}
