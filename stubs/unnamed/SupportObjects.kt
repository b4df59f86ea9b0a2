// Stand-ins for helper objects of the Compose runtime, AndroidX and the Kotlin compiler that PurchaseHybridUtils.kt calls;
// their members are extension functions in the files of each framework's stand-in.
package unnamed

object SharedSupport
object OpsSupport
object ComponentSupport
object UiSupport
object StateSupport
