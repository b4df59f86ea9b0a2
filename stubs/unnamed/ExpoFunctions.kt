// Stand-in for Expo's module-function plumbing: async function entries, argument conversion, call failures.
package unnamed

import expo.modules.kotlin.exception.CodedException
import kotlinx.coroutines.CoroutineScope

/** The body of a module's async function. */
interface SuspendBody { suspend fun call(scope: CoroutineScope, args: Array<Any?>): Any? }

class SuspendFunctionEntry(@JvmField val name: String, @JvmField val arity: Int, @JvmField val body: SuspendBody)

/** Converts each JS argument to what the function takes. */
class ArgumentContext(@JvmField val convert: (Any?) -> Any? = { it })

fun convertArguments(f: SuspendFunctionEntry, args: Array<Any?>, c: ArgumentContext): Array<Any?> {
    if (args.size != f.arity) throw CodedException("ERR_INVALID_ARGS_NUMBER", "Received ${args.size} arguments, but ${f.arity} was expected", null)
    return Array(args.size) { c.convert(args[it]) }
}

/** An older coded error that is not a CodedException. */
open class LegacyCodedError(message: String?, cause: Throwable?) : Exception(message, cause)

/** A rejected module call; keeps the code of its cause. */
class MethodCallFailure(fn: String, module: String, cause: CodedException) :
    CodedException(cause.code, "Call to function '$module.$fn' has been rejected: ${cause.message}", cause)
