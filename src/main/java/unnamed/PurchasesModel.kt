/*
 * Kotlin model types for purchases, customers and backend responses. They cover outcomes of
 * purchase, restore and sync calls, entitlements, store products with their presentation context,
 * redemption results and cached responses. Most are immutable holders. PlanProduct derives a base
 * product id and copies itself with a new context. SetOps subtracts sets, and ContinuationCallback
 * hands an SDK answer to a suspended coroutine at most once.
 */
package unnamed

import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** What a paywall flow ended with: its outcome (null when closed without one) and the packages it showed. */
class PaywallResult(@JvmField val outcome: Any?, @JvmField val packages: List<PaywallPackage>) {
    companion object {
        /**
         * Shared single instance for a flow closed without an outcome: null outcome and an empty
         * package list.
         */
        @JvmField val CLOSE = PaywallResult(null, emptyList())
    }
}

/** Java reads customerData/transaction, Kotlin customerInfo/presentation: one field each. */
class PurchaseOutcome(@JvmField val customerData: CustomerSnapshot?, @JvmField val transaction: PurchaseTransaction?) {
    val customerInfo get() = customerData
    val presentation get() = transaction
}

/**
 * Restore and sync outcomes carry only an optional customer snapshot, while SkippedOutcome carries
 * nothing.
 */
class RestoreOutcome(@JvmField val customerInfo: CustomerSnapshot?)
class SyncOutcome(@JvmField val customerInfo: CustomerSnapshot?)
class SkippedOutcome

/** A store transaction: the purchased product ids and where they were presented. */
class PurchaseTransaction(@JvmField val productIds: List<String>, @JvmField val context: PresentedContext?)

/** `entitlements.all` holds the active entitlements only; `expirationDates` is keyed by product id. */
open class CustomerSnapshot(@JvmField val entitlements: EntitlementInfos, @JvmField val expirationDates: Map<String, Date?>)
class EntitlementInfos(@JvmField val all: Map<String, EntitlementEntry>)
data class EntitlementEntry(val identifier: String)
/**
 * Data classes compare by value, so an EntitlementDiff set holds at most one change per
 * entitlement identifier.
 */
data class EntitlementChange(val entitlement: EntitlementEntry)
data class ProductChange(val product: StoreProductInfo)
data class EntitlementDiff(val entitlements: Set<EntitlementChange>, val products: Set<ProductChange>)

class PaywallPackage(@JvmField val options: List<Option>) {
    class Option(@JvmField val product: StoreProductInfo)
}

class EntitlementMapping(@JvmField val byProduct: Map<String, Entry>) {
    class Entry(@JvmField val entitlementIds: List<String>)
}

interface StoreProductInfo {
    val id: String
    val type: ProductKind
    fun purchasingData(): PurchasingData
    fun subscriptionOptions(): SubscriptionOptions?
    fun presentedContext(): PresentedContext?
    fun withPresentedContext(context: PresentedContext?): StoreProductInfo
}

/** A product, bound to an offer when `offerId` is set; a subscription id "base:plan" has base id "base". */
data class PlanProduct(
    override val id: String,
    override val type: ProductKind,
    val offerId: String?,
    val options: SubscriptionOptions?,
    val context: PresentedContext?,
) : StoreProductInfo {
    /**
     * Keeps the text before the first ':'. For example, "pro:monthly" gives "pro", and an id
     * without ':' is returned whole.
     */
    override fun purchasingData() = PurchasingData(id.substringBefore(':'))
    override fun subscriptionOptions() = options
    override fun presentedContext() = context
    /**
     * copy keeps id, type, offerId and options and replaces only context, leaving this instance
     * unchanged.
     */
    override fun withPresentedContext(context: PresentedContext?) = copy(context = context)
}

/**
 * The property is private, but the data class still uses it in equals, hashCode and toString.
 */
data class PurchasingData(private val baseId: String) {
    fun productId() = baseId
}

data class SubscriptionOptions(val items: List<OfferOption>)
data class OfferOption(val id: String)

/**
 * Only offeringIdentifier is required, and each other field is nullable.
 */
data class PresentedContext(
    val offeringIdentifier: String,
    val placementIdentifier: String?,
    val targeting: TargetingInfo?,
    val paywallId: String?,
    val sessionId: String?,
    val workflowId: String?,
    val stepId: String?,
    val screenId: String?,
)

data class TargetingInfo(val revision: Int, val ruleId: String)

enum class ProductKind { INAPP, SUBS, UNKNOWN }

enum class ProductCategory {
    NON_SUBSCRIPTION, SUBSCRIPTION, UNKNOWN;
    /**
     * Returns the constant's name, so NON_SUBSCRIPTION gives "NON_SUBSCRIPTION", and renaming a
     * constant changes the value.
     */
    fun rawValue() = name
}

enum class ReplacementMode { CHARGE_PRORATED_PRICE, WITHOUT_PRORATION, WITH_TIME_PRORATION, DEFERRED, CHARGE_FULL_PRICE }
class InvalidReplacementModeException : Exception("Invalid replacement mode")

enum class InAppMessageKind { BILLING_ISSUES }

/**
 * Sealed, so implementations are limited to this module and package. Here they are success, error,
 * expired and the two objects nested in RedemptionRejection.
 */
sealed interface RedemptionResult
class RedemptionSuccess(@JvmField val customerInfo: CustomerSnapshot) : RedemptionResult
class RedemptionError(@JvmField val error: Any?) : RedemptionResult
class RedemptionExpired(@JvmField val obfuscatedEmail: String) : RedemptionResult
/**
 * RedemptionRejection itself is not a RedemptionResult; only its two nested objects are.
 */
object RedemptionRejection {
    object purchaseBelongsToOtherUser : RedemptionResult
    object invalidToken : RedemptionResult
}

/** A name with a number: a capability key, or a redemption token parsed from a link. */
data class NamedEntry(val name: String, val code: Int)

data class ResponseCacheEntry(
    val validation: CacheValidation,
    val responseCode: Int,
    val requestDate: Date?,
    val verification: SignatureVerification,
    val isLoadShedder: Boolean,
    val isFallbackURL: Boolean,
    val payloadChecksum: Long,
)
data class CacheValidation(val eTag: String, val lastRefreshTime: Date?)
enum class SignatureVerification { NOT_REQUESTED, VERIFIED, FAILED }
class HttpResult(@JvmField val statusCode: Int)

class SubscriberAttribute(@JvmField val key: Key, @JvmField val value: String?, @JvmField val setTime: Date, @JvmField val isSynced: Boolean) {
    class Key(@JvmField val backendKey: String)
}

object SetOps {
    /**
     * Returns the elements of from that are absent in other, without changing either input. For
     * example, {a,b} minus {b,c} gives {a}.
     */
    @JvmStatic fun subtract(from: Set<String>, other: Set<String>): Set<String> = from - other
}

/** How a payment is captured; value() is the wire name. */
enum class CaptureMode(private val wire: String) {
    /**
     * Each constant carries its wire name, so AUTOMATIC_ASYNC maps to "automatic_async", and
     * value() returns that wire name rather than name().
     */
    AUTOMATIC("automatic"), AUTOMATIC_ASYNC("automatic_async"), MANUAL("manual");
    fun value() = wire
}

/**
 * Sealed pair: success carries a value, failure an error, and ContinuationCallback wraps each SDK
 * answer in one of them.
 */
sealed class CallResult
class CallSuccess(@JvmField val value: Any?) : CallResult()
class CallFailure(@JvmField val error: Any?) : CallResult()

/** Resumes the waiting coroutine with the SDK's answer, once. */
class ContinuationCallback(private val continuation: CancellableContinuation<CallResult>) {
    fun onReceived(value: Any?) = deliver(CallSuccess(value))
    fun onError(error: Any?) = deliver(CallFailure(error))
    /**
     * Resumes only while the continuation is active. A second answer, or one arriving after
     * cancellation, is dropped instead of resuming again, which would throw.
     */
    private fun deliver(result: CallResult) {
        if (continuation.isActive) continuation.resume(result)
    }
}

enum class CacheFetchPolicy { CACHE_ONLY, CACHED_OR_FETCHED }
typealias CustomerInfoFetchPolicy = CacheFetchPolicy

class FailureResult(@JvmField val exception: Throwable)
class LateinitAccessException(message: String) : RuntimeException(message)
class InstanceHolder
class SharedDefaults
