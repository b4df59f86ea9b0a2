package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class PresentationWorker(private val parentStore: MutationPriority,
                         private val channel: MutationGate,
                         private val block: suspend (Any?) -> Any?,
                         private val argument: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val tv = scope.coroutineContext.get(Job)!!
        val ny = MutationOwner(parentStore, tv)
        MutationGate.a(channel, ny)
        val uy = channel.b
        uy.f()
        try {
            try {
                return block(argument)
            } finally {
                // Clear the current owner only while it is still this one
                val current = channel.a
                while (true) {
                    // Retries until ny is cleared or another owner has replaced it; an owner other
                    // than ny is never cleared.
                    if (!current.compareAndSet(ny, null) && current.get() === ny) {
                    } else {
                        break
                    }
                }
            }
        } finally {
            // Runs even if block or the clearing throws, pairing with uy.f above.
            uy.i(null)
        }
    }
}
