// Stand-in for the purchases SDK (entry point, customer-info cache, checkpoint back end) and Play Billing's in-app
// messages. It answers from data a test or the example gives it and never grants an entitlement on its own.
package unnamed

import android.app.Activity
import android.content.Intent

typealias PurchasesCore = PurchasesFacade

class PurchasesFacade(@JvmField val backend: Backend, @JvmField val appUserId: String) : ActivityProvider {
    /** The Activity the host has started, and the locale tag the app prefers, if any. */
    @JvmField var activity: Activity? = null
    @JvmField var localeOverride: String? = null
    /** The customer info from the last fetch; null until one happened or after it was invalidated. */
    @JvmField var cachedCustomer: CustomerSnapshot? = null
    @JvmField val orchestrator = MessageOrchestrator(this)

    /** CACHE_ONLY answers from the cache or fails; CACHED_OR_FETCHED asks the back end when nothing is cached. */
    fun getCustomerInfo(policy: CacheFetchPolicy, callback: ContinuationCallback) {
        val cached = cachedCustomer
        when {
            cached != null -> callback.onReceived(cached)
            policy == CacheFetchPolicy.CACHE_ONLY -> callback.onError(PurchaseError(PurchaseErrorCode.UnknownError, "No customer info is cached for $appUserId."))
            else -> when (val info = backend.customerInfo(appUserId)) {
                is PurchaseError -> callback.onError(info)
                else -> callback.onReceived((info as CustomerSnapshot).also { cachedCustomer = it })
            }
        }
    }

    override fun getStartedActivity() = activity
    override fun getPreferredLocale() = localeOverride

    companion object {
        private var configured: PurchasesFacade? = null

        @JvmStatic var sharedInstance: PurchasesFacade
            get() = checkNotNull(configured) { "Purchases has not been configured." }
            set(value) { configured = value }

        /** A VIEW intent whose link carries a `redemption_token` gives that token; any other intent gives null. */
        @JvmStatic fun parseRedemption(intent: Intent): NamedEntry? {
            if (intent.action != Intent.ACTION_VIEW) return null
            val token = intent.data?.getQueryParameter("redemption_token")
            return if (token.isNullOrBlank()) null else NamedEntry(token, 0)
        }
    }
}

/** The customer info (or the error) the back end holds for this user; a user it does not know has no entitlements. */
fun Backend.customerInfo(appUserId: String): Any =
    customers[appUserId] ?: CustomerSnapshot(EntitlementInfos(emptyMap()), emptyMap())

/** What the back end says a checkpoint shows, or the error it holds for it is thrown; an id it does not know is answered NOT_FOUND. */
fun Backend.resolveCheckpoint(checkpointId: String, data: Map<String, Any?>): CheckpointResolution =
    when (val answer = checkpoints[checkpointId]) {
        is PurchaseError -> throw PurchaseErrorException(answer)
        else -> answer as CheckpointResolution? ?: UnavailableResolution(UnavailableReason.NOT_FOUND)
    }

class MessageOrchestrator(@JvmField val purchases: PurchasesFacade) {
    @JvmField val messageHelper = InAppMessageHelper()
}

/** Play Billing's in-app messages: shows the pending messages of the asked kinds, then reports the result. */
class InAppMessageHelper {
    /** Messages the store holds for the user, as a test gives them. */
    @JvmField val pending = ArrayList<Any?>()
    @JvmField val shown = ArrayList<Any?>()

    fun showMessages(activity: Activity, types: List<*>, callback: OrchestratorCallback) {
        val due = pending.filter { it in types }
        pending.removeAll(due.toSet())
        shown.addAll(due)
        // The stand-in never reports a changed subscription: nothing was paid through it.
        callback.onResult(false)
    }
}

/** tag 1: after an in-app message, a changed subscription drops the cached customer info so the next read fetches it. */
class OrchestratorCallback(private val orchestrator: MessageOrchestrator, private val tag: Int) {
    fun onResult(subscriptionChanged: Boolean) {
        if (tag == 1 && subscriptionChanged) orchestrator.purchases.cachedCustomer = null
    }
}
