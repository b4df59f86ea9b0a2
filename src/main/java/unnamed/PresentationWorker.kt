package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class PresentationWorker(private val priority: MutationPriority,
                         private val gate: MutationGate,
                         private val block: suspend (Any?) -> Any?,
                         private val argument: Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val job = scope.coroutineContext.get(Job)!!
        val owner = MutationOwner(priority, job)
        MutationGate.claim(gate, owner)
        val mutex = gate.lock
        mutex.lock()
        try {
            try {
                return block(argument)
            } finally {
                // Clear the current owner only while it is still this one
                val current = gate.owner
                while (true) {
                    // Retries until owner is cleared or another owner has replaced it; an owner other
                    // than this one is never cleared.
                    if (!current.compareAndSet(owner, null) && current.get() === owner) {
                    } else {
                        break
                    }
                }
            }
        } finally {
            // Runs even if block or the clearing throws, pairing with mutex.lock above.
            mutex.unlock(null)
        }
    }
}
