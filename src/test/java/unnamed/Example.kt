/*
 * Runs three checks one after another under Robolectric: parsing a presented-context map, merging
 * two package sets, and presenting a paywall twice while the first presentation is still open. The
 * first presentPaywall call captures its reporter through the launcher. The test then feeds that
 * reporter a purchase outcome and closes it before awaiting the first call's result.
 */
package unnamed

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The example: does the host's part (React Native, the paywall UI) on made-up input and prints what comes back. */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val context = parsePresentedContext(mapOf("offeringIdentifier" to "default", "placementIdentifier" to "home",
            "targetingContext" to mapOf("revision" to 2.9, "ruleId" to "rule-1")))
        println("presented context: $context")

        // Both sets hold tab 1 and only theirs holds tab 2. Theirs also carries a package with a
        // null price, which the unresolved check then sees in the merged result.
        val mine = AvailablePackages(listOf(PackageEntry("monthly", "4.99")), mapOf(1 to listOf(PackageEntry("a", "1"))), listOf<Any>())
        val theirs = AvailablePackages(listOf(PackageEntry("annual", null)), mapOf(1 to listOf(PackageEntry("b", "2")), 2 to listOf(PackageEntry("c", "3"))), listOf<Any>())
        val merged = mine.mergeWith(theirs)
        println("merged: outside tabs ${merged.packagesOutsideTabs}, by tab ${merged.packagesByTab}, unresolved ${merged.hasUnresolvedPackages()}")

        val presenter = PaywallPresenter()
        val purchases = PurchasesFacade(Backend(), "user-1")
        val customer = CustomerSnapshot(EntitlementInfos(emptyMap()), emptyMap())
        val request = OfferingPresentationRequest(OfferingInfo("default", "Default", listOf<Any>(), null), "cp", emptyMap(), PresentationStyle.STANDARD)
        var shown: PaywallReporter? = null
        val done = object : () -> Any? { override fun invoke(): Any? = Unit }
        runBlocking {
            // UNDISPATCHED runs the block on the current thread up to its first suspension, so the
            // launcher has stored the reporter in shown before the second request starts. With the
            // default start inside runBlocking, the first call would not have run yet.
            val first = async(start = CoroutineStart.UNDISPATCHED) { presenter.presentPaywall(purchases, request, PaywallLauncher { _, cb -> shown = cb }, done, customer) }
            // This launcher throws if it is ever called, so the line only completes if
            // presentPaywall returns without launching.
            val second = presenter.presentPaywall(purchases, request, PaywallLauncher { _, _ -> error("not shown") }, done, customer)
            println("second request while one is shown gets the passed state: ${second === presenter.passedState}")
            // The outcome is reported before close, and only after close does awaiting first
            // finish.
            shown!!.outcome(PurchaseCompleted(customer))
            shown!!.close(false)
            println("first presentation ended with: ${first.await()}")
        }
    }
}
