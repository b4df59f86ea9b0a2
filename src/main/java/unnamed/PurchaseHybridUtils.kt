/*
 * Gathers top-level helpers for a purchases layer and its UI. They work out customer and
 * entitlement state after a paywall flow, parse cached responses, product types and options, check
 * component dependency graphs for cycles, and set up bottom sheets, logging and window sizes.
 * Saved state needs a fixed order: registerSavedStateHandles installs the handles provider on a
 * registry owner early in its lifecycle, and createSavedStateHandle2 later finds that provider
 * through the extras keys declared here and the handles ViewModel from
 * getSavedStateHandlesViewModel. containsAnyKey and buildEntitlementDiff both read entitlement ids
 * through getRegisteredKeys. The composables nest: componentColumn calls componentHeader, which
 * calls AsyncImage and then elevatedImageBox, each passing change bits down and registering a
 * restart block.
 */
@file:JvmName("PurchaseHybridUtils")
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.inputmethodservice.InputMethodService
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

import expo.modules.crypto.aes.objects.SealedData
import expo.modules.crypto.aes.records.SealedDataConfig

import java.io.Serializable
import java.nio.ByteBuffer
import java.util.Date
import java.util.Locale
import java.util.Objects

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.ShortBufferException

import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONException
import org.json.JSONObject

@JvmField
var sharedHolder: InstanceHolder? = null

@JvmField
var holderVersion: Int = 1

@JvmField
val titleToken: TypographyToken = TypographyToken.TitleLarge

@JvmField
val defaultContent: ComposableContent = ComposableContent(ContentLambda(8), false, -1635769501)

@JvmField
val sharedDefaults: SharedDefaults = SharedDefaults()

@JvmField
val kotlinTypeRefinerEntry: NamedEntry = NamedEntry("KotlinTypeRefiner", 2)

/**
 * Extras key under which createSavedStateHandle2 expects the SavedStateOwner; a missing entry
 * makes its requireNotNull throw.
 */
@JvmField
val savedStateRegistryOwnerKey: IndexedKey = IndexedKey(8)

/**
 * Extras key under which createSavedStateHandle2 expects the ViewModelStoreHolder; a missing entry
 * throws in the same way.
 */
@JvmField
val viewModelStoreOwnerKey: MarkerKey = MarkerKey()

/**
 * Extras key for the default-arguments Bundle; createSavedStateHandle2 accepts a missing entry and
 * passes null on.
 */
@JvmField
val defaultArgsKey: IndexedMarker = IndexedMarker(9)

@JvmField
val sharedEntry: IndexedEntry = IndexedEntry(15)

/**
 * Returns customer info for a finished paywall flow from three sources, in order. First comes the
 * info carried by a purchase, restore or sync outcome. Next is the facade's customer info, fetched
 * with the CACHE_ONLY policy. Last is the given fallback. The callback-based getCustomerInfo is
 * bridged to suspension through suspendCancellableCoroutine and ContinuationCallback.
 */
suspend fun resolveCachedResult(preferRemote: PaywallResult, cachedState: PurchasesFacade, fallback: CustomerSnapshot): CustomerSnapshot {
    val otherCachedResult = preferRemote.outcome
    val adoptedDescriptor: CustomerSnapshot?
    if (otherCachedResult != null) {
        adoptedDescriptor = when (otherCachedResult) {
            is PurchaseOutcome -> otherCachedResult.customerInfo
            is RestoreOutcome -> otherCachedResult.customerInfo
            is SyncOutcome -> otherCachedResult.customerInfo
            else -> null
        }
        // An outcome of any other type, or one whose customerInfo is null, falls through to the
        // cache lookup instead of returning.
        if (adoptedDescriptor != null) return adoptedDescriptor
    }
    val immutableState = CacheFetchPolicy.CACHE_ONLY
    // Suspends until ContinuationCallback resumes responseCallback with a CallResult; cancelling
    // the calling coroutine ends the wait with CancellationException.
    val requestHeader = suspendCancellableCoroutine<CallResult> { responseCallback ->
        cachedState.getCustomerInfo(immutableState, ContinuationCallback(responseCallback))
    }
    // A failure is not thrown; it becomes null so that the fallback is returned.
    val fetched = when (requestHeader) {
        is CallSuccess -> requestHeader.value as CustomerSnapshot?
        is CallFailure -> null
    }
    return fetched ?: fallback
}

/**
 * Rebuilds a ResponseCacheEntry from its JSON text and returns null when the text is malformed.
 * That covers bad JSON, a missing eTag, responseCode or payloadChecksum (JSONException), or a
 * verificationResult that names no SignatureVerification constant (IllegalArgumentException from
 * valueOf).
 */
fun parseVerificationResult(value: String): ResponseCacheEntry? = try {
    val jsonObject = JSONObject(value)
    // -1 marks an absent timestamp. optLong returns it when the key is missing, and an explicit -1
    // stored in the JSON is treated the same way. Any other value becomes a Date in epoch
    // milliseconds, so 1000 is one second after the epoch.
    val responseCode: Date? = jsonObject.optLong("lastRefreshTime", -1).takeUnless { time -> time == -1L }?.let(::Date)
    val lastErrorCode: Date? = jsonObject.optLong("requestDate", -1).takeUnless { time -> time == -1L }?.let(::Date)

    // A missing key defaults to NOT_REQUESTED, while a present but unknown name throws and makes
    // the whole parse return null.
    val cachedList: SignatureVerification = jsonObject.takeIf { json -> json.has("verificationResult") }
        ?.let { json -> SignatureVerification.valueOf(json.getString("verificationResult")) }
        ?: SignatureVerification.NOT_REQUESTED

    // The lastRefreshTime date travels with the eTag inside CacheValidation, while requestDate is
    // passed on its own; the load-shedder and fallback-URL flags default to false when absent.
    ResponseCacheEntry(
        CacheValidation(Objects.requireNonNull(jsonObject.getString("eTag")), responseCode),
        jsonObject.getInt("responseCode"),
        lastErrorCode,
        cachedList,
        jsonObject.optBoolean("isLoadShedderResponse", false),
        jsonObject.optBoolean("isFallbackURL", false),
        jsonObject.getLong("payloadChecksum"),
    )
} catch (_: IllegalArgumentException) {
    null
} catch (_: JSONException) {
    null
}

/**
 * Checks that the components in list form an acyclic graph and throws for a type provided twice or
 * for a cycle; list itself is not reordered. Nodes are grouped under a NodeKey made of the
 * provided type and a flag that is true when instantiation is non-zero. Edges come from each
 * spec's dependencies, and Kahn's algorithm then removes nodes that nothing depends on until none
 * remain.
 */
fun sortDependencies(list: ArrayList<ComponentSpec>) {
    // Maps each NodeKey to every node providing it; a set per key lets several providers share a
    // key when duplicates are allowed.
    val dependencies = HashMap<NodeKey, HashSet<ComponentNode>>(list.size)

    list.forEach { availableFactory ->
        val currentNode = ComponentNode(availableFactory)
        availableFactory.providedTypes.forEach { key ->
            val isMissing = availableFactory.instantiation == 0
            // Providers with instantiation 0 and non-zero ones go under different keys for the
            // same type, so the two kinds never collide.
            val normalizedKey = NodeKey(key, !isMissing)
            val nodes = dependencies.getOrPut(normalizedKey) { HashSet<ComponentNode>() }
            // Only instantiation-0 providers must be unique: a second one for the same key throws,
            // while the other kind may add any number of nodes.
            if (nodes.isNotEmpty() && isMissing) {
                throw IllegalArgumentException("Multiple components provide $key.")
            }
            nodes.add(currentNode)
        }
    }

    dependencies.values.forEach { nodes ->
        nodes.forEach { currentNode ->
            currentNode.spec.dependencies.forEach { dependency ->
                if (dependency.kind == 0) {
                    // Only dependencies of kind 0 create edges, resolved against the key whose
                    // flag is injection == 2. A target with no provider adds no edge and raises no
                    // error here. Each provider found becomes a dependency of currentNode, and
                    // currentNode becomes a dependent of it.
                    dependencies[NodeKey(dependency.target, dependency.injection == 2)]?.forEach { dependentNode ->
                        currentNode.dependencies.add(dependentNode)
                        dependentNode.dependents.add(currentNode)
                    }
                }
            }
        }
    }

    // Flattening into one set counts a node that provides several types only once.
    val roots = dependencies.values.flatMapTo(HashSet<ComponentNode>()) { nodes -> nodes }
    // The walk starts from nodes that no other node depends on.
    val ready = roots.filterTo(HashSet<ComponentNode>()) { node -> node.dependents.isEmpty() }

    var orderedCount = 0
    // Each node leaves ready once, and a dependency joins ready only after its last dependent has
    // been removed. Example: A depends on B and B on C; ready goes {A}, then {B}, then {C}, giving
    // orderedCount 3 for a list of 3.
    while (ready.isNotEmpty()) {
        val next = ready.iterator().next()
        ready.remove(next)
        orderedCount++

        next.dependencies.forEach { nextDependency ->
            nextDependency.dependents.remove(next)
            if (nextDependency.dependents.isEmpty()) {
                ready.add(nextDependency)
            }
        }
    }

    // Nodes on a cycle never reach an empty dependents set, so fewer than list.size nodes are
    // counted. The message lists every node that still has both dependents and dependencies, which
    // includes the cycle members and can include nodes between them.
    if (orderedCount != list.size) {
        throw DependencyCycleException(
            "Dependency cycle detected: ${
                roots.filter { dependent -> dependent.dependents.isNotEmpty() && dependent.dependencies.isNotEmpty() }
                    .map { dependent -> dependent.spec }
                    .toTypedArray()
                    .contentToString()
            }"
        )
    }
}

/**
 * Installs the SavedStateHandles provider on owner's registry once, and only while the lifecycle
 * is still INITIALIZED or CREATED; any later stage throws IllegalArgumentException.
 * createSavedStateHandle2 looks up the same provider key and throws if it is absent. A second call
 * finds the provider already registered and does nothing.
 */
fun registerSavedStateHandles(owner: SavedStateOwner) {
    val state = owner.lifecycle.currentStage()

    if (state == LifecycleStage.INITIALIZED || state == LifecycleStage.CREATED) {
        val savedStateProvider = owner.savedStateRegistry.providerFor("androidx.lifecycle.internal.SavedStateHandlesProvider")
        if (savedStateProvider == null) {
            // The owner must also be a ViewModelStoreHolder; otherwise the cast throws
            // ClassCastException.
            val lifecycleSavedState = HandlesProvider(owner.savedStateRegistry, owner as ViewModelStoreHolder)
            owner.savedStateRegistry.registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", lifecycleSavedState)

            // The observer receives the same provider instance that was just registered.
            owner.lifecycle.addObserver(ProviderObserver(4, lifecycleSavedState))
        }
    } else {
        throw IllegalArgumentException("Failed requirement.")
    }
}

/**
 * Encrypts the remaining bytes of clearData with this already-initialized cipher into a new
 * SealedData whose array holds the IV followed by space for the ciphertext and tag. The tag size
 * is whatever the cipher adds beyond the input. If getOutputSize reports 32 for 16 clear bytes,
 * tagSize is 16 and the array is iv.size + 32 bytes long.
 */
@Throws(BadPaddingException::class, IllegalBlockSizeException::class, ShortBufferException::class, CryptoOperationException::class)
fun Cipher.encryptToSealedData(clearData: ByteBuffer): SealedData {
    val clearSize = clearData.remaining()
    val tagSize = getOutputSize(clearSize) - clearSize
    // The IV the cipher was initialized with; its length sets the IV part of the config and its
    // bytes start the array.
    val iv = iv
    val config = SealedDataConfig(iv.size, tagSize)
    val result = SealedData(config, iv + ByteArray(clearSize + tagSize))
    // doFinal consumes clearData, leaving its position at its limit.
    doFinal(clearData, result.m())
    return result
}

/**
 * Returns, for each product offered by purchases, the set of entitlement ids the cached mapping
 * ties to it. The mapping is looked up by the product's full id first, then by its base product
 * id. Products with no entry or an empty list add nothing, and equal sets collapse. Example: two
 * products mapping to {pro} and {pro} give {{pro}}.
 */
fun collectEntitledProducts(purchases: List<PaywallPackage>, cachedEntitlementIds: EntitlementMapping?): Set<Set<String>> {
    // Without a mapping no products can be tied to entitlements, so the result is an empty set
    // rather than null.
    if (cachedEntitlementIds == null) {
        Log.d(
            "[Purchases]",
            "No product-entitlement mapping is cached: a restore during the flow cannot be tied to the presented products.",
        )
        return emptySet()
    }
    val mappings = cachedEntitlementIds.byProduct

    return purchases.flatMap { purchase -> purchase.options.map { option -> option.product } }.mapNotNull { product ->
        val sdkProduct = mappings[product.id] ?: mappings[product.purchasingData().productId()]
        sdkProduct?.entitlementIds?.toSet()?.takeIf { it.isNotEmpty() }
    }.toSet()
}

/**
 * Logs only when LogSettings.level is ERROR or an earlier constant, since enum compareTo follows
 * declaration order in LogSeverity.
 */
fun logError(message: String) {
    if (LogSettings.level.compareTo(LogSeverity.ERROR) <= 0) {
        Log.e("PurchasesHybridCommon", message)
    }
}

/**
 * Trims the value and returns the trimmed form when it is one of the known ad format names; any
 * other value comes back untouched, surrounding whitespace included. Example: " banner " gives
 * "banner", but " video " stays " video ".
 */
fun String.normalizeAdFormat(): String = when (trim()) {
    "banner" -> "banner"
    "interstitial" -> "interstitial"
    "native" -> "native"
    "rewarded" -> "rewarded"
    "app_open" -> "app_open"
    "rewarded_interstitial" -> "rewarded_interstitial"
    "other" -> "other"
    else -> this
}

/**
 * Yields the identifiers of every entry in the entitlements.all map; containsAnyKey and
 * buildEntitlementDiff both rely on it.
 */
fun getRegisteredKeys(state: CustomerSnapshot): Set<String> = state.entitlements.all.keys

/**
 * Looks up the frame clock under ContextKeys.frameClockKey and throws IllegalStateException
 * through error when the context holds none.
 */
fun ExecutionContext.getMonotonicFrameClock(): FrameClock = get(ContextKeys.frameClockKey) as FrameClock?
    ?: error(
        "A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.",
    )

/**
 * Gets or creates the ViewModel that holds saved-state handles for this store, under a fixed key,
 * so repeated calls on one store share the instance. A DefaultsProvider passes its default
 * creation extras; any other holder uses empty extras.
 */
fun ViewModelStoreHolder.getSavedStateHandlesViewModel(): HandlesViewModel {
    var factory: ViewModelFactory = HandlesViewModelFactory(1)
    if ((4 and 2) != 0) {
        factory = if (this is DefaultsProvider) defaultFactory() else HandlesViewModelFactory.instance
    }
    val extras: CreationExtrasBase = if (this is DefaultsProvider) defaultExtras() else NoCreationExtras.instance
    val provider = StoreViewModelProvider(viewModelStore, factory, extras)

    return provider.delegate.getViewModel(HandlesViewModel::class, "androidx.lifecycle.internal.SavedStateHandlesVM") as HandlesViewModel
}

/**
 * Maps a replacement mode name to its constant. Null gives null, while any unrecognized string,
 * including a differently cased one, throws InvalidReplacementModeException.
 */
@Throws(InvalidReplacementModeException::class)
fun parseProrationMode(rawValue: String?): ReplacementMode? = rawValue?.let {
    when (it) {
        "CHARGE_PRORATED_PRICE" -> ReplacementMode.CHARGE_PRORATED_PRICE
        "WITHOUT_PRORATION" -> ReplacementMode.WITHOUT_PRORATION
        "WITH_TIME_PRORATION" -> ReplacementMode.WITH_TIME_PRORATION
        "DEFERRED" -> ReplacementMode.DEFERRED
        "CHARGE_FULL_PRICE" -> ReplacementMode.CHARGE_FULL_PRICE
        else -> throw InvalidReplacementModeException()
    }
}

/**
 * Tells whether some required group is fully present and contains at least one id missing from
 * keys; keys == null makes every present id count as new. Example: keys {pro} and present ids
 * {pro, plus} give true for required {{plus}}. They give false for {{pro}}, because pro was
 * already there.
 */
fun CustomerSnapshot.containsAnyKey(keys: Set<String>?, requiredEntitlements: Set<Set<String>>): Boolean {
    val activeEntitlementIds = getRegisteredKeys(this)
    val newlyActiveIds = SetOps.subtract(activeEntitlementIds, keys ?: emptySet())
    return requiredEntitlements.any { requiredEntitlementId ->
        activeEntitlementIds.containsAll(requiredEntitlementId) && requiredEntitlementId.any { it in newlyActiveIds }
    }
}

/**
 * True only when the application's flags declare RTL support and one of three conditions holds.
 * The forceRTL preference is set, or the FORCE_RTL_FOR_TESTING system property equals "true", or
 * the allowRTL preference (default true) is on and the first configured locale lays out right to
 * left. Both preferences come from the I18nUtil shared preferences file opened in mode 0,
 * MODE_PRIVATE.
 */
fun Context.isRtlEnabled(): Boolean = (applicationInfo.flags and ApplicationInfo.FLAG_SUPPORTS_RTL) != 0 && (getSharedPreferences(
    "com.facebook.react.modules.i18nmanager.I18nUtil",
    0,
).getBoolean(
    "RCTI18nUtil_forceRTL",
    false,
) || System.getProperty("FORCE_RTL_FOR_TESTING", "false") == "true" || (getSharedPreferences(
    "com.facebook.react.modules.i18nmanager.I18nUtil",
    0,
).getBoolean(
    "RCTI18nUtil_allowRTL",
    true,
) && TextUtils.getLayoutDirectionFromLocale(
    resources.configuration.locales[0],
) == View.LAYOUT_DIRECTION_RTL))

/**
 * Covers the whole 2xx range inclusively: 200 and 299 pass, 199 and 300 do not.
 */
fun HttpResult.isSuccessfulResponse(): Boolean = statusCode in 200..299

/**
 * Resolves a product type in two steps: an exact, case-sensitive match on the ProductCategory raw
 * values, then a case-insensitive check for "subs" or "inapp". Anything else is logged as a
 * warning and treated as INAPP, so this never throws. Example: "SUBS" becomes SUBS in the second
 * step when no raw value equals it exactly.
 */
fun parseProductType(value: String): ProductKind {
    val purchaseState = ProductCategory.values().firstOrNull { category -> category.rawValue() == value }
    if (purchaseState != null) {
        return when (purchaseState) {
            ProductCategory.NON_SUBSCRIPTION -> ProductKind.INAPP
            ProductCategory.SUBSCRIPTION -> ProductKind.SUBS
            ProductCategory.UNKNOWN -> ProductKind.UNKNOWN
        }
    }
    // Locale.ROOT keeps the lowercasing independent of the device locale.
    val lowercased = value.lowercase(Locale.ROOT)
    if (lowercased == "subs") {
        return ProductKind.SUBS
    }
    if (lowercased == "inapp") {
        return ProductKind.INAPP
    }
    logWarning("Unrecognized product type: $value... Defaulting to INAPP")
    return ProductKind.INAPP
}

fun <T : Serializable> mapOfSingle(first: String, second: T): HashMap<String, T> {
    return hashMapOf<String, T>(first to second)
}

fun bubbledCapturedMap(bubbled: String, captured: String): HashMap<String, String> {
    return hashMapOf("bubbled" to bubbled, "captured" to captured)
}

fun UiModifier.withStyledModifier(
    painter: PainterSource,
    scaleMode: ScaleMode,
    tint: TintFilter,
    mask: Int,
): UiModifier {
    val alignment = Alignments.center
    return then(PaintElement(painter, alignment, scaleMode, 1.0f, tint))
}

/**
 * Always throws UnsupportedOperationException, whose message says the function can only be
 * inlined.
 */
fun reifiedStub() {
    throw UnsupportedOperationException(
        "This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.",
    )
}

/**
 * Cuts this exception's stack trace so it starts just after the last frame whose class is
 * className. Example: frames [A, X, X, B] with className X keep only [B]. If no frame matches,
 * indexOfLast gives -1, the start becomes 0 and the full trace is kept.
 */
fun RuntimeException.trimStackTrace(className: String) {
    // The className of the elements in the stack trace is the declaring class
    val relevantTraceStartIndex = this.stackTrace.indexOfLast { it.className == className } + 1
    val fullStackTrace = this.stackTrace
    this.stackTrace = fullStackTrace.copyOfRange(relevantTraceStartIndex, fullStackTrace.size)
}

/**
 * Shows in-app messages on activity through the orchestrator of PurchasesFacade.sharedInstance. A
 * null activity is logged and ignored, and a null type list shows billing-issue messages only.
 */
fun showInAppMessages(activity: Activity?, inAppMessageTypes: ArrayList<Any?>?) {
    if (activity == null) {
        logError(
            "showInAppMessages called with null activity",
        )
        return
    }
    if (inAppMessageTypes == null) {
        val purchases = PurchasesFacade.sharedInstance
        val typesParsed = listOf(InAppMessageKind.BILLING_ISSUES)
        val orchestrator = purchases.orchestrator
        orchestrator.messageHelper.showMessages(activity, typesParsed, OrchestratorCallback(orchestrator, 1))
        return
    }
    val orchestrator = PurchasesFacade.sharedInstance.orchestrator
    // The list is passed through as given, with element type Any?; no conversion to
    // InAppMessageKind happens here.
    orchestrator.messageHelper.showMessages(activity, inAppMessageTypes, OrchestratorCallback(orchestrator, 1))
}

/**
 * Returns the first product in list order whose type equals type and that either has productId as
 * its id or has it as its base purchasing id with no offer. A product that is not a PlanProduct
 * counts as having no offer, so it can match through the base id alone.
 */
fun findProductById(productId: String, type: ProductKind, products: List<StoreProductInfo>): StoreProductInfo? {
    return products.find { product ->
        (product.id == productId && product.type == type) || (product.purchasingData()
            .productId() == productId && (product as? PlanProduct)?.offerId == null && product.type == type)
    }
}

fun prefixed(value: Any?, prefix: String): String = prefix + value

/**
 * Returns the first option whose id is optionId within the first product, in list order, whose
 * base purchasing id equals productId. Products without subscription options are skipped.
 */
fun findPurchaseOption(productId: String, optionId: String, products: List<StoreProductInfo>): OfferOption? {
    for (product in products) {
        val options = product.subscriptionOptions() ?: continue
        val match = options.items.firstOrNull { option ->
            product.purchasingData().productId() == productId && option.id == optionId
        }
        if (match != null) {
            return match
        }
    }
    return null
}

/**
 * Always throws a LateinitAccessException naming propertyName, after removing the frames of the
 * class that holds this function from its trace.
 */
fun fillLocation(propertyName: String) {
    val exception = LateinitAccessException("lateinit property $propertyName has not been initialized")
    // Drops the frames of this file's class from the reported stack trace.
    exception.trimStackTrace(object {}.javaClass.enclosingClass.name)
    throw exception
}

/**
 * Emits a box node with elevation 8 when highlighted and 3 otherwise, and runs content inside it.
 * Each parameter has two bits in dirty, unless changed already supplies them. highlighted gets 4
 * when the composer reports it changed and 2 when not; content gets 32 and 16. Example: both
 * unchanged with changed = 0 gives dirty 18, so (dirty and 0x13) == 18 and the body may be
 * skipped.
 */
fun elevatedImageBox(highlighted: Boolean, content: ComposableContent, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(340848510)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedBoolean(highlighted)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val elevation = if (highlighted) 8.0f else 3.0f
        val element = ElevationElement(elevation)
        val modifier = ModifierSupport.withElement(EmptyModifier.instance, element)
        val policy = BoxSupport.measurePolicy(Alignments.topStart, false)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = UiSupport.materializeModifier(composer, modifier)
        val factory = NodeSetters.constructor
        composer.startReusableNode()
        // A node is created only while inserting; on recomposition the existing node is reused and
        // only its setters run.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // The measure policy, locals and key hash are set, then the create callback runs, and the
        // modifier is set last.
        NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.initialize(composer, NodeSetters.onCreate)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        // Shifts content's bits from the 16/32 positions down to 2/4, the first-parameter
        // positions of the content call.
        content.invoke(composer, (dirty shr 3) and 0xe)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    // A restart scope, when present, gets a block that calls this function again with the same
    // arguments and the original changed value.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ImageRestartLambda(highlighted, content, changed)
    }
}

/**
 * Serializes subscriber attributes as {"attributes": {ownerId: {name: {key, value, set_time,
 * is_synced}}}}. Each attribute's "key" field holds its backend key, which can differ from the map
 * name it is stored under.
 */
fun toAttributesJson(attributesByOwner: Map<String, Map<String, SubscriberAttribute>>): JSONObject {
    val ownersJson = JSONObject()
    for ((ownerId, attributes) in attributesByOwner) {
        val attributesJson = JSONObject()
        for ((name, attribute) in attributes) {
            val attributeJson = JSONObject()
            attributeJson.put("key", attribute.key.backendKey)
            // A null value is stored as JSONObject.NULL so the key stays in the output; put with a
            // plain null would remove the mapping.
            attributeJson.put("value", attribute.value ?: JSONObject.NULL)
            attributeJson.put("set_time", attribute.setTime.time)
            attributeJson.put("is_synced", attribute.isSynced)
            attributesJson.put(name, attributeJson)
        }
        ownersJson.put(ownerId, attributesJson)
    }
    val result = JSONObject()
    result.put("attributes", ownersJson)
    return result
}

/**
 * Provides theme to content inside a restart group, using the same two-bits-per-parameter change
 * scheme as elevatedImageBox. Both parameter slots are forwarded through dirty and 0x7e.
 */
fun themedContent(theme: ThemeConfig, content: ComposableContent, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(2080741862)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changedInstance(theme)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        LayoutSupport.provideTheme(theme, content, composer, dirty and 0x7e)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ThemeRestartLambda(theme, content, changed, 1)
    }
}

/**
 * Builds a PresentedContext from a loosely typed map and returns null when offeringIdentifier is
 * missing or not a String. The placement id is optional, and the other PresentedContext fields are
 * left null.
 */
fun parsePresentedContext(map: Map<String, Any?>): PresentedContext? {
    val offeringIdentifier = map["offeringIdentifier"] as? String ?: return null
    val placementIdentifier = map["placementIdentifier"] as? String
    val targetingContext = map["targetingContext"] as? Map<*, *>
    var targeting: TargetingInfo? = null
    if (targetingContext != null) {
        val rawRevision = targetingContext["revision"]
        // Accepts an Int or a Double; doubles are truncated, so 3.0 and 3.9 both give 3, and any
        // other type gives no revision.
        val revision: Int? = when (rawRevision) {
            is Int -> rawRevision
            is Double -> rawRevision.toInt()
            else -> null
        }
        val ruleId = targetingContext["ruleId"] as? String
        // Targeting is kept only when both revision and ruleId are present; one without the other
        // is dropped without error.
        if (revision != null && ruleId != null) {
            targeting = TargetingInfo(revision, ruleId)
        }
    }
    return PresentedContext(offeringIdentifier, placementIdentifier, targeting, null, null, null, null, null)
}

/**
 * Remembers a DisposableEffectHolder for effect and replaces it when either key changed or nothing
 * is stored yet. The non-short-circuit or calls changed for both keys on every pass, so the second
 * key is still compared when the first has already changed.
 */
fun rememberDisposableEffectTwoKeys(key1: Any?, key2: Any?, effect: Function1<*, *>, composer: UiComposer) {
    val invalid = composer.changed(key1) or composer.changed(key2)
    val value = composer.rememberedValue()
    if (invalid || value == ComposerSentinels.empty) {
        composer.updateRememberedValue(DisposableEffectHolder(effect))
    }
}

/**
 * Describes what a paywall flow changed: entitlements newly present in newState, and products
 * whose expiration dates moved, at most one per base product. Returns null when the flow has no
 * outcome or was skipped.
 */
fun buildEntitlementDiff(source: PaywallResult, oldState: CustomerSnapshot, newState: CustomerSnapshot): EntitlementDiff? {
    val result = source.outcome
    if (result == null || result is SkippedOutcome) return null

    val previousKeys = getRegisteredKeys(oldState)
    // An entitlement counts as new only when its identifier was absent from oldState, so an
    // entitlement that changed but kept its id is not reported.
    val newKeys = newState.entitlements.all.values
        .filter { entry -> entry.identifier !in previousKeys }
        .map(::EntitlementChange)
        .toSet()

    val presentation = (result as? PurchaseOutcome)?.presentation
    val products = source.packages.flatMap { pkg -> pkg.options.map { option -> option.product } }

    // A product is kept when newState has an expiration date for it, by full or base id, that
    // differs from oldState's, including when oldState had none. Example: old null and new set
    // keeps it; equal dates drop it.
    val productsAfterChange = products.filter { product ->
        val expirationDate = newState.expirationDates[product.id]
            ?: newState.expirationDates[product.purchasingData().productId()]
        expirationDate != null && expirationDate != (oldState.expirationDates[product.id]
            ?: oldState.expirationDates[product.purchasingData().productId()])
    }
    // Grouping by base product id gives one change per base product, reported through the first
    // product of each group.
    val groupedByBaseProduct = productsAfterChange.groupBy { it.purchasingData().productId() }
    val subscriptionChanges = groupedByBaseProduct.values.map { productChanges ->
        var product = productChanges.first()
        // The purchase's presented context applies only when its presentation listed this product
        // under its base or full id.
        val presentedContext = presentation?.let { info ->
            info.context?.takeIf {
                info.productIds.contains(product.purchasingData().productId()) || info.productIds.contains(product.id)
            }
        }
        if (presentedContext != null) {
            product = product.withPresentedContext(presentedContext)
        } else if (productChanges.distinctBy { it.presentedContext()?.offeringIdentifier }.size != 1) {
            // The offering is ambiguous when the changed products came from different offerings.
            product = product.withPresentedContext(null)
        }
        ProductChange(product)
    }.toSet()

    return EntitlementDiff(newKeys, subscriptionChanges)
}

/**
 * Single-key form: stores a new DisposableEffectHolder when key changed or the slot is still
 * empty; otherwise the existing holder stays.
 */
fun rememberDisposableEffectOneKey(key: Any?, effect: Function1<*, *>, composer: UiComposer) {
    val invalid = composer.changed(key)
    val value = composer.rememberedValue()
    if (invalid || value == ComposerSentinels.empty) {
        composer.updateRememberedValue(DisposableEffectHolder(effect))
    }
}

/**
 * Maps each redemption result to its uppercase code; the two rejection cases are matched as
 * specific RedemptionRejection values rather than by type.
 */
fun RedemptionResult.toPurchaseResultString(): String {
    return when (this) {
        is RedemptionSuccess -> "SUCCESS"
        is RedemptionError -> "ERROR"
        RedemptionRejection.purchaseBelongsToOtherUser -> "PURCHASE_BELONGS_TO_OTHER_USER"
        RedemptionRejection.invalidToken -> "INVALID_TOKEN"
        is RedemptionExpired -> "EXPIRED"
    }
}

/**
 * Array form: every key goes through changed, since or never stops early, and a new holder is
 * stored only when one changed or nothing is remembered yet. With an empty keys array the holder
 * is created once and then kept.
 */
fun rememberDisposableEffectKeys(keys: Array<Any?>, effect: Function1<*, *>, composer: UiComposer) {
    var invalid = false
    for (key in keys) {
        invalid = invalid or composer.changed(key)
    }
    val value = composer.rememberedValue()
    if (!invalid && value != ComposerSentinels.empty) {
        return
    }
    composer.updateRememberedValue(DisposableEffectHolder(effect))
}

/**
 * Wraps the URL in an ACTION_VIEW intent and asks the facade to parse a redemption from it;
 * runCatching turns any thrown error into a logged message and null.
 */
fun String.parseRedemptionUrl(): NamedEntry? {
    return runCatching {
        PurchasesFacade.parseRedemption(Intent(Intent.ACTION_VIEW, Uri.parse(this)))
    }.getOrElse { error ->
        logError("Error parsing WebPurchaseRedemption from URL: $this. Error: $error")
        null
    }
}

/**
 * Renders nothing for a null uri and otherwise an elevatedImageBox around a remembered image
 * lambda. Each branch opens its own replace group, so switching uri between null and non-null
 * changes which group is active.
 */
fun AsyncImage(uri: Uri?, highlighted: Boolean, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(2030386997)
    val dirty = (if (composer.changedInstance(uri)) 4 else 2) or changed or
        (if (composer.changedBoolean(highlighted)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        if (uri == null) {
            composer.startReplaceGroup(1234679745)
        } else {
            composer.startReplaceGroup(1234679746)
            // The child gets highlighted's bits shifted down from 16/32 to 2/4 and 0x30 set in its
            // content slot.
            elevatedImageBox(
                highlighted,
                ComposableLambdas.rememberLambda(1134746342, ImageLambda(highlighted, uri), composer),
                composer,
                ((dirty shr 3) and 0xe) or 0x30,
            )
        }
        composer.end(false)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ImageLambda(uri, highlighted, changed)
    }
}

/**
 * Rethrows the exception held by a FailureResult; any other value, null included, passes without
 * effect.
 */
fun throwOnFailure(value: Any?) {
    if (value is FailureResult) {
        throw value.exception
    }
}

/**
 * Puts value in the upper 32 bits of a Long and leaves the lower 32 bits zero, so 1 gives
 * 4294967296. A negative value is sign-extended first, so -1 gives 0xFFFFFFFF00000000.
 */
fun packHighBits(value: Int): Long = value.toLong() shl 32

/**
 * Configures behavior. The first two settings are applied on every call, and each optional
 * argument only when it is non-null, so null leaves that setting as it was.
 */
fun applyBottomSheetFull(
    behavior: BottomSheetBehavior<*>,
    state: Int?,
    height: Int?,
    limit: Int?,
    ratio: Float?,
    offset: Int?,
    flag: Boolean?,
) {
    behavior.J = false
    behavior.L(false)
    if (state != null) behavior.P(state)
    if (height != null) behavior.O(height)
    if (ratio != null) behavior.M(ratio)
    if (offset != null) behavior.K(offset)
    if (limit != null) behavior.l = limit
    if (flag != null) behavior.n = flag
}

/**
 * Remembers a LaunchedEffectHolder pairing block with the composer's effect context; it is
 * replaced when key changed or nothing is stored yet.
 */
fun rememberLaunchedEffectOneKey(composer: UiComposer, key: Any?, block: Function2<*, *, *>) {
    val context = composer.effectContext
    val invalid = composer.changed(key)
    val value = composer.rememberedValue()
    if (invalid || value == ComposerSentinels.empty) {
        composer.updateRememberedValue(LaunchedEffectHolder(context, block))
    }
}

/**
 * Each mask bit turns one argument into null, so applyBottomSheetFull leaves that setting
 * unchanged: 1 state, 2 height, 4 limit, 8 ratio, 0x10 offset, 0x20 flag. Example: mask 0x21 drops
 * state and flag and applies height, limit, ratio and offset. With bit 1 clear, the state passed
 * on is the fixed value in expandedState, not a caller value.
 */
fun applyBottomSheetDefaults(
    behavior: BottomSheetBehavior<*>,
    height: Int?,
    limit: Int?,
    ratio: Float?,
    offset: Int?,
    flag: Boolean?,
    mask: Int,
) {
    val expandedState = 3
    applyBottomSheetFull(
        behavior,
        if ((mask and 1) != 0) null else expandedState,
        if ((mask and 2) != 0) null else height,
        if ((mask and 4) != 0) null else limit,
        if ((mask and 8) != 0) null else ratio,
        if ((mask and 0x10) != 0) null else offset,
        if ((mask and 0x20) != 0) null else flag,
    )
}

/**
 * Three-key form: all three changed calls run on every pass, and a new holder with the current
 * effect context replaces the remembered one when any key changed.
 */
fun rememberLaunchedEffectThreeKeys(key1: Any?, key2: Any?, key3: Any?, block: Function2<*, *, *>, composer: UiComposer) {
    val context = composer.effectContext
    val invalid = composer.changed(key1) or composer.changed(key2) or composer.changed(key3)
    val value = composer.rememberedValue()
    if (invalid || value == ComposerSentinels.empty) {
        composer.updateRememberedValue(LaunchedEffectHolder(context, block))
    }
}

/**
 * Counterpart of applyBottomSheetFull that sets the same field to false, passes true instead of
 * false to the second call and has no ratio or offset arguments. Null arguments again leave their
 * settings untouched.
 */
fun applyBottomSheetCollapsed(
    behavior: BottomSheetBehavior<*>,
    state: Int?,
    height: Int?,
    limit: Int?,
    flag: Boolean?,
) {
    behavior.J = false
    behavior.L(true)
    if (state != null) behavior.P(state)
    if (height != null) behavior.O(height)
    if (limit != null) behavior.l = limit
    if (flag != null) behavior.n = flag
}

fun rememberLaunchedEffectTwoKeys(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: UiComposer) {
    val context = composer.effectContext
    val invalid = composer.changed(key1) or composer.changed(key2)
    val value = composer.rememberedValue()
    if (invalid || value == ComposerSentinels.empty) {
        composer.updateRememberedValue(LaunchedEffectHolder(context, block))
    }
}

/**
 * Mask bits 1, 2, 4 and 8 suppress state, height, limit and flag; with bit 1 clear, the state
 * passed on is the value in expandedState.
 */
fun applyBottomSheetCollapsedDefaults(
    behavior: BottomSheetBehavior<*>,
    height: Int?,
    limit: Int?,
    flag: Boolean?,
    mask: Int,
) {
    val expandedState = 3
    applyBottomSheetCollapsed(
        behavior,
        if ((mask and 1) != 0) null else expandedState,
        if ((mask and 2) != 0) null else height,
        if ((mask and 4) != 0) null else limit,
        if ((mask and 8) != 0) null else flag,
    )
}

/**
 * Key-array form of the launched-effect remember, comparing every key and replacing the holder
 * only when one changed or the slot is empty.
 */
fun rememberLaunchedEffectKeys(keys: Array<Any?>, block: Function2<*, *, *>, composer: UiComposer) {
    val context = composer.effectContext
    var invalid = false
    for (key in keys) {
        invalid = invalid or composer.changed(key)
    }
    val value = composer.rememberedValue()
    if (!invalid && value != ComposerSentinels.empty) {
        return
    }
    composer.updateRememberedValue(LaunchedEffectHolder(context, block))
}

/**
 * Logs only when LogSettings.level is WARN or an earlier LogSeverity constant; logError makes the
 * same comparison against ERROR.
 */
fun logWarning(message: String) {
    if (LogSettings.level.compareTo(LogSeverity.WARN) <= 0) {
        Log.w("PurchasesHybridCommon", message)
    }
}

/**
 * Lays out a vertical lazy list. It remembers an item provider, a semantic state, a coroutine
 * scope and a measure policy, builds a modifier chain for semantics, position tracking and
 * scrolling, and hands everything to LazyLayouts.layout. Parameters are tracked in two words,
 * dirty and dirty1, with two bits per slot set to a changed or unchanged value unless changed or
 * changed1 already supplies them.
 */
fun lazyColumnLayout(
    changed: Int,
    changed1: Int,
    flingConfig: FlingConfig,
    boundsConfig: BoundsConfig,
    horizontalAlign: HorizontalAlign,
    overscroll: OverscrollConfig,
    composer: UiComposer,
    state: ListState,
    modifier: UiModifier,
    contentPadding: PaddingConfig,
    content: Function1<*, *>,
    userScrollEnabled: Boolean,
) {
    composer.startRestartGroup(924924659)
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
    }
    // The unchanged value for content's slot in dirty1, reused when content's bits are computed
    // below.
    val unchangedContentBit = 1024
    if ((changed and 0xc00) == 0) {
        // The fixed false and true values still occupy slots and are passed to changedBoolean like
        // any argument.
        dirty = dirty or (if (composer.changedBoolean(false)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedBoolean(true)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(overscroll)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedBoolean(userScrollEnabled)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changed(flingConfig)) 8388608 else 4194304)
    }
    // This slot is never compared; it is marked with the constant 0x2000000, which maskedDirty
    // clears again.
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or 0x2000000
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changed(horizontalAlign)) 536870912 else 268435456)
    }
    var dirty1 = (if ((changed1 and 6) == 0) {
        changed1 or (if (composer.changed(boundsConfig)) 4 else 2)
    } else {
        // The or with 0x1b0 fills further slots of dirty1 without comparing anything.
        changed1
    }) or 0x1b0
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(content)) 2048 else unchangedContentBit)
    }
    // The body runs unless bit 0 is clear and every slot reads unchanged. 306783378 is 0x12492492,
    // the 0x12492493 mask with only the unchanged bits set, and 1170 is 0x492, the same test for
    // dirty1.
    if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 0x493) != 1170)) {
        composer.startDefaults()
        // When bit 0 of changed is set and the defaults are still valid, the defaults section is
        // skipped.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
        }
        val maskedDirty = dirty and 0xf1ffffff.toInt()
        composer.endDefaults()
        val shifted3 = maskedDirty shr 3
        val stateBits = shifted3 and 0xe
        val itemMask = stateBits or ((dirty1 shr 6) and 0x70)
        val latestContent = StateSupport.rememberUpdated(content, composer)
        // The provider is rebuilt when state's slot is undetermined (0) and changed(state) reports
        // a change, or when the slot already holds the changed value 4; the unchanged value 2
        // keeps it.
        val itemProviderInvalid = (((itemMask and 0xe) xor 6) > 4 && composer.changed(state)) || (itemMask and 6) == 4
        var itemProviderValue = composer.rememberedValue()
        val empty = ComposerSentinels.empty
        if (itemProviderInvalid || itemProviderValue == empty) {
            // Both ranges start at Int.MAX_VALUE.
            val ranges = RangeState()
            ranges.firstRange = IndexRange(Int.MAX_VALUE)
            ranges.lastRange = IndexRange(Int.MAX_VALUE)
            val ownerClass = PropertyOwner::class.java
            val policy = StatePolicies.structural
            // Two derived states use the structural policy. The first reads the latest content
            // lambda, and the second combines it with state and the ranges, so the remembered
            // provider can reflect new content without being rebuilt.
            val contentState = StateSupport.derivedOf(ContentStateLambda(latestContent, 7), policy)
            val itemProviderState = StateSupport.derivedOf(ItemProviderLambda(contentState, state, ranges, 12), policy)
            itemProviderValue = ValuePropertyRef(0, 1, ownerClass, itemProviderState, "value", "getValue()Ljava/lang/Object;")
            composer.updateRememberedValue(itemProviderValue)
        }
        val itemProvider = itemProviderValue as ItemProviderRef
        val shifted9 = maskedDirty shr 9
        val semanticsMask = stateBits or (shifted9 and 0x70)
        // The semantic state is rebuilt by the same rule as the item provider for state, plus the
        // slot of the fixed true value.
        val semanticsStateChanged = (((semanticsMask and 0xe) xor 6) > 4 && composer.changed(state)) || (semanticsMask and 6) == 4
        val semanticsInvalid = ((((semanticsMask and 0x70) xor 0x30) > 32 && composer.changedBoolean(true)) ||
            (semanticsMask and 0x30) == 32) or semanticsStateChanged
        var semanticsValue = composer.rememberedValue()
        if (semanticsInvalid || semanticsValue == empty) {
            semanticsValue = SemanticStateImpl(state)
            composer.updateRememberedValue(semanticsValue)
        }
        val semanticState = semanticsValue as SemanticState
        var scopeValue = composer.rememberedValue()
        // The coroutine scope is created only when the slot is empty and is not replaced
        // afterwards.
        if (scopeValue == empty) {
            scopeValue = createDefaultEffectContext(composer)
            composer.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as ScopeHandle
        val graphicsContext = composer.consume(CompositionLocals.graphics) as GraphicsContext
        // Sticky defaults are used only outside inspection mode; in inspection mode null reaches
        // the measure policy.
        val stickyDefaults: MarkerKey? = if (!(composer.consume(CompositionLocals.inspectionMode) as Boolean)) {
            StickyDefaults.instance
        } else {
            null
        }
        val shifted18 = dirty1 shl 18
        // Gathers the slots of dirty and dirty1 into one word so each measure-policy input can be
        // tested at its own two-bit position.
        val policyMask = (maskedDirty and 0xfff0) or (shifted9 and 0x380000) or (shifted18 and 0x1c00000) or
            (shifted18 and 0xe000000) or ((dirty1 shl 27) and 0x70000000)
        // Any changed input, including graphics context or sticky defaults, rebuilds the measure
        // policy; each term follows the undetermined-or-changed rule used for the item provider.
        val policyInvalid = ((((policyMask and 0x70) xor 0x30) > 32 && composer.changed(state)) || (policyMask and 0x30) == 32) or
            ((((policyMask and 0x380) xor 0x180) > 256 && composer.changed(contentPadding)) || (policyMask and 0x180) == 256) or
            ((((policyMask and 0x1c00) xor 0xc00) > 2048 && composer.changedBoolean(false)) || (policyMask and 0xc00) == 2048) or
            ((((0xe000 and policyMask) xor 0x6000) > 16384 && composer.changedBoolean(true)) || (policyMask and 0x6000) == 16384) or
            composer.changedInt(0) or
            ((((policyMask and 0x380000) xor 0x180000) > 1048576 && composer.changed(horizontalAlign)) ||
                (policyMask and 0x180000) == 1048576) or
            (((policyMask and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(null)) or
            (((policyMask and 0xe000000) xor 0x6000000) > 67108864 && composer.changed(null)) or
            ((((policyMask and 0x70000000) xor 0x30000000) > 536870912 && composer.changed(boundsConfig)) ||
                (policyMask and 0x30000000) == 536870912) or
            composer.changed(graphicsContext) or composer.changed(stickyDefaults)
        var measurePolicyValue = composer.rememberedValue()
        if (policyInvalid || measurePolicyValue == empty) {
            measurePolicyValue = ListMeasurePolicy(
                state, contentPadding, itemProvider, boundsConfig, coroutineScope, graphicsContext, stickyDefaults, horizontalAlign,
            )
            composer.updateRememberedValue(measurePolicyValue)
        }
        val measurePolicy = measurePolicyValue as MeasurePolicyRef
        val axis = Axis.Vertical
        val scrollModifier: UiModifier
        // Position tracking is added only with user scrolling enabled; the disabled branch still
        // opens and closes its own empty replace group.
        if (userScrollEnabled) {
            composer.startReplaceGroup(-2077147368)
            val positionInvalid = ((((shifted3 and 0xe) xor 6) > 4 && composer.changed(state)) || (shifted3 and 6) == 4) or
                composer.changedInt(0)
            var positionValue = composer.rememberedValue()
            if (positionInvalid || positionValue == empty) {
                positionValue = ScrollPositionProvider(state)
                composer.updateRememberedValue(positionValue)
            }
            scrollModifier = LazyModifiers.positionTracking(positionValue as ScrollPositionProvider, state.scrollSource, axis)
            composer.end(false)
        } else {
            composer.startReplaceGroup(-2076718545)
            composer.end(false)
            scrollModifier = EmptyModifier.instance
        }
        // The chain applies modifier first, then state's layout and placement modifiers,
        // semantics, position tracking and the state's holder modifier, and wraps them all in
        // scrolling on the vertical axis.
        LazyLayouts.layout(
            itemProvider,
            LazyModifiers.scrollable(
                SharedSupport.lazySemantics(
                    modifier.then(state.layoutModifier).then(state.placementModifier),
                    itemProvider,
                    semanticState,
                    axis,
                    userScrollEnabled,
                ).then(scrollModifier).then(state.modifierHolder.value as UiModifier),
                state,
                axis,
                flingConfig,
                userScrollEnabled,
                overscroll,
                state.scrollConfig,
                null,
            ),
            state.prefetchState,
            measurePolicy,
            composer,
            0,
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block calls this function again with the original changed words.
        scope.updateBlock = ListRestartLambda(
            modifier, state, contentPadding, overscroll, userScrollEnabled, flingConfig, horizontalAlign, boundsConfig, content,
            changed, changed1,
        )
    }
}

/**
 * Pushes a side-effect operation and then stores action at object index 0 of the operation stack.
 */
fun recordSideEffect(action: SideEffectAction, composer: UiComposer) {
    val operations = composer.changeListWriter.changeList.operations
    operations.push(Operations.sideEffect)
    OpsSupport.setObjectAt(operations, 0, action)
}

/**
 * Lays out a full-width, horizontally centered column holding the header, the body and the
 * buttons, in that order. state and actions get the usual two-bit change slots, 4/2 and 32/16.
 */
fun componentColumn(state: ComponentState, actions: ComponentActions, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(1499444075)
    val dirty = (if (composer.changed(state)) 4 else 2) or changed or (if (composer.changed(actions)) 32 else 16)
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val modifier = SizeModifiers.fillWidth(EmptyModifier.instance, 1.0f)
        val alignment = Alignments.centeredHorizontally
        val policy = ColumnSupport.measurePolicy(Arrangements.top, alignment, composer, 48)
        val keyHash = composer.compoundKeyHash.hashCode()
        val localMap = composer.currentLocalMap()
        val materialized = UiSupport.materializeModifier(composer, modifier)
        val factory = NodeSetters.constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, policy, NodeSetters.setMeasurePolicy)
        NodeUpdater.set(composer, localMap, NodeSetters.setLocalMap)
        NodeUpdater.set(composer, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.initialize(composer, NodeSetters.onCreate)
        NodeUpdater.set(composer, materialized, NodeSetters.setModifier)
        // The header takes state in its second slot, so state's bits move up from 2/4 to 16/32,
        // and its first slot is fixed at 6 for the column scope.
        componentHeader(state, composer, ((dirty shl 3) and 0x70) or 6)
        // Body and buttons receive the slot bits unshifted through the 0x7e and 0x70 masks.
        StateSupport.renderBody(state, actions, null, 0.0f, null, composer, dirty and 0x7e, 28)
        ButtonSupport.renderButtons(state.style, actions, null, null, null, composer, dirty and 0x70, 28)
        composer.end(true)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ComponentRestartLambda(state, actions, changed, 2)
    }
}

/**
 * Renders either a header block or a 12-unit spacer, and then the footer in both cases. The header
 * block is a weighted, vertically scrollable column holding the image, a weight-1 spacer, the
 * title, a padded box with the subtitle and a weight-2 spacer. Spare height therefore splits one
 * part before the text and two parts after it.
 */
fun componentHeader(state: ComponentState, composer: UiComposer, changed: Int) {
    composer.startRestartGroup(-1400671009)
    val columnScope = ColumnScopeHolder.instance
    // The column scope fills the first slot and state the second; the footer later gets state's
    // bits shifted down into its first slot.
    var dirty = if ((changed and 6) == 0) {
        changed or (if (composer.changed(columnScope)) 4 else 2)
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(state)) 32 else 16)
    }
    if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val texts = HeaderSupport.headerTexts(state)
        val style = state.style
        val footerMask = (dirty shr 3) and 0xe
        val colors = style.colors(composer)
        val hasHeader = HeaderSupport.hasHeader(state)
        val empty = EmptyModifier.instance
        if (hasHeader) {
            composer.startReplaceGroup(-1782487674)
            val selected = SelectionSupport.isSelected(state, composer)
            val modifier = columnScope.weight(
                ScrollSupport.verticalScroll(
                    SizeModifiers.fillWidth(empty, 1.0f),
                    ScrollSupport.rememberScrollState(composer),
                    true,
                ).then(SizeModifiers.wrapHeight),
                1.0f,
                true,
            )
            val alignment = Alignments.centeredHorizontally
            val policy = ColumnSupport.measurePolicy(Arrangements.center, alignment, composer, 54)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val materialized = UiSupport.materializeModifier(composer, modifier)
            val factory = NodeSetters.constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(composer, policy, setMeasurePolicy)
            val setLocalMap = NodeSetters.setLocalMap
            NodeUpdater.set(composer, localMap, setLocalMap)
            val setKeyHash = NodeSetters.setKeyHash
            NodeUpdater.set(composer, keyHash, setKeyHash)
            val onCreate = NodeSetters.onCreate
            NodeUpdater.initialize(composer, onCreate)
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(composer, materialized, setModifier)
            AsyncImage(style.header.imageUri, selected, composer, 0)
            SpacerSupport.spacer(composer, columnScope.weight(empty, 1.0f, true))
            val title = texts.title
            val typographyLocal = Typographies.local
            val titleStyle = (composer.consume(typographyLocal) as TypographySet).title
            val titleWeight = FontWeights.titleWeight
            val titleColor = colors.contentColor
            TextSupport.text(
                title, LayoutSupport.padding(empty, 12.0f, 12.0f), titleColor, titleStyle, 0L, titleWeight, null, null,
                TextAlignValue(3), false, true, false, composer, 196608, 54, 720,
            )
            val boxModifier = LayoutSupport.paddingDefaults(empty, 12.0f, 0.0f, 2)
            val boxPolicy = BoxSupport.measurePolicy(Alignments.topStart, false)
            val boxKeyHash = composer.compoundKeyHash.hashCode()
            val boxLocalMap = composer.currentLocalMap()
            val boxMaterialized = UiSupport.materializeModifier(composer, boxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, boxLocalMap, setLocalMap)
            OutlinedCalls.setKeyHashAndInitialize(boxKeyHash, composer, setKeyHash, composer, onCreate)
            NodeUpdater.set(composer, boxMaterialized, setModifier)
            // A missing subtitle is rendered as an empty string, so the box and its padding are
            // still emitted.
            val subtitle = texts.subtitle ?: ""
            val bodyStyle = (composer.consume(typographyLocal) as TypographySet).body
            val bodyWeight = FontWeights.bodyWeight
            TextSupport.text(
                subtitle, LayoutSupport.padding(empty, 12.0f, 12.0f), colors.contentColor, bodyStyle, 0L, bodyWeight, null, null,
                TextAlignValue(3), false, true, false, composer, 196608, 54, 720,
            )
            // This and the next two end calls close, in order, the subtitle box, the header column
            // and the header replace group.
            composer.end(true)
            SpacerSupport.spacer(composer, columnScope.weight(empty, 2.0f, true))
            composer.end(true)
            composer.end(false)
        } else {
            // Without a header, only a 12-unit spacer is emitted, in its own replace group.
            composer.startReplaceGroup(-1780513842)
            SpacerSupport.spacer(composer, SizeModifiers.height(empty, 12.0f))
            composer.end(false)
        }
        ComponentSupport.renderFooter(state, null, composer, footerMask, 2)
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = HeaderRestartLambda(state, changed, 0)
    }
}

/**
 * Returns the CaptureMode whose value equals options["captureMethod"]. A missing or non-string
 * entry gives MANUAL without logging, while an unknown string is logged and also gives MANUAL.
 */
fun parseCaptureMethod(options: HashMap<String, Any?>): CaptureMode {
    val rawValue = options["captureMethod"] as? String ?: return CaptureMode.MANUAL
    val captureMethod = CaptureMode.values().firstOrNull { mode -> mode.value() == rawValue }
    if (captureMethod == null) {
        logError("Unrecognized captureMethod '$rawValue', falling back to manual")
        return CaptureMode.MANUAL
    }
    return captureMethod
}

/**
 * False whenever other is null; otherwise plain equality with this.
 */
infix fun Float.floatEquals(other: Float?): Boolean = other != null && other == this

/**
 * Two nulls are equal and one null is not; two values compare with ==.
 */
infix fun Float?.boxedFloatEquals(other: Float?): Boolean = if (this == null) {
    other == null
} else {
    other != null && this == other
}

infix fun Any?.objectEquals(other: Any?): Boolean = if (this == null) {
    other == null
} else {
    this == other
}

/**
 * Returns composition when present; null is reported as "Inconsistent composition" through
 * CompositionErrors.
 */
fun requireComposition(composition: CompositionRef?): CompositionRef =
    composition ?: CompositionErrors.immediateRuntimeError("Inconsistent composition")

/**
 * Computes the window size in pixels and in dp for the view's context. When the wrapper chain
 * reaches an Activity, an input method service or the Application, the current window metrics
 * supply the bounds. Otherwise the configuration's screen size in dp is converted to pixels.
 */
val View.resolveWindowSize: WindowSizeInfo
    get() {
        val viewContext = context
        var current: Context? = viewContext
        // Walks the wrapper chain until it reaches an Activity, an input method service or the Application.
        while (true) {
            if (current is ContextWrapper) {
                if (current is Activity || current is InputMethodService || current is Application) {
                    break
                }
                val base = current.baseContext
                if (base != null) {
                    current = base
                    continue
                }
            }
            // A plain Context, or a wrapper with a null base, ends the walk with no usable
            // context.
            current = null
            break
        }

        if (current != null) {
            val bounds = MetricsCalculators.current.currentMetrics(current).bounds
            val width = bounds.toRect().width()
            // Packs width into the high 32 bits and height into the low 32 bits: 1080 by 2400
            // gives (1080 shl 32) or 2400.
            val intSize = (bounds.toRect().height().toLong() and 0xffffffffL) or (width.toLong() shl 32)
            val dpSize = UiSupport.densityOf(current).sizeToDpSize(SizeConversions.toSize(intSize))
            return WindowSizeInfo(intSize, dpSize)
        }
        val configuration = viewContext.resources.configuration
        val density = UiSupport.densityOf(viewContext)
        val dpSize = MiscSupport.packDpSize(configuration.screenWidthDp, configuration.screenHeightDp)
        val pxSize = density.dpSizeToSize(dpSize)
        // pxSize holds two float bit patterns, width high and height low. Each is unpacked and
        // truncated to Int, so 1080.7 gives 1080, then repacked as in the metrics branch.
        val width = Float.fromBits((pxSize shr 32).toInt()).toInt()
        val intSize = (Float.fromBits((pxSize and 0xffffffffL).toInt()).toInt().toLong() and 0xffffffffL) or
            (width.toLong() shl 32)
        return WindowSizeInfo(intSize, dpSize)
    }

/**
 * Returns exactly -1, 0 or 1; for example, 3 compareInts 7 is -1.
 */
infix fun Int.compareInts(other: Int): Int = when {
    this < other -> -1
    this > other -> 1
    else -> 0
}

/**
 * Long counterpart of compareInts, also limited to -1, 0 or 1.
 */
infix fun Long.compareLongs(other: Long): Int = when {
    this < other -> -1
    this > other -> 1
    else -> 0
}

/**
 * Expands type through inline classes and type parameters to the type it stands for. It returns
 * null when it meets a constructor already in visited or an inline class with no underlying type.
 * visited is shared across the recursion, so a type parameter bounded by itself stops with null
 * instead of recursing forever.
 */
fun expandTypeRecursively(type: TypeRef, visited: HashSet<TypeConstructorRef>): TypeRef? {
    var current = type
    val typeSystem = TypeSystemAccess.instance
    val constructor = typeSystem.typeConstructor(current)

    // add returns false for a constructor already seen.
    if (!visited.add(constructor)) return null

    val typeParameter = SharedSupport.typeParameterOf(constructor)
    if (typeParameter == null) {
        // A class that is not inline is returned as it is; an inline class is replaced by its
        // expanded underlying type.
        if (SharedSupport.isInlineClass(constructor)) {
            val underlying: UnderlyingTypeRef? = if (current is SimpleTypeRef) {
                InlineClassSupport.underlyingType(current)
            } else {
                // Only a SimpleTypeRef can be unwrapped; any other type here throws
                // IllegalStateException.
                error("ClassicTypeSystemContext couldn't handle: $current, ${current::class}")
            }
            if (underlying == null) return null
            val expanded = expandTypeRecursively(underlying, visited) ?: return null
            // A non-nullable inline type takes the expansion as it is. A nullable one makes the
            // expansion nullable unless it is already marked nullable or is a nullable flexible
            // type.
            if (!SharedSupport.isMarkedNullable(current)) return expanded
            if (!SharedSupport.isMarkedNullable(expanded) &&
                !(expanded is FlexibleTypeRef && SharedSupport.isNullableType(expanded))
            ) {
                current = typeSystem.makeNullable(expanded)
            }
        }
        return current
    }

    // A type parameter stands for its representative upper bound, which is expanded in turn.
    val upperBound = OpsSupport.representativeUpperBound(typeParameter)
    val expanded = expandTypeRecursively(upperBound, visited) ?: return null
    val boundIsNullable = SharedSupport.isInlineClass(typeSystem.typeConstructor(upperBound)) ||
        (upperBound is FlexibleTypeRef && SharedSupport.isNullableType(upperBound))
    // For a nullable use whose expansion is a nullable flexible type, when the bound is inline or
    // nullable flexible, the nullable form of the bound itself is returned.
    if (expanded is FlexibleTypeRef && SharedSupport.isNullableType(expanded) &&
        SharedSupport.isMarkedNullable(current) && boundIsNullable
    ) {
        return typeSystem.makeNullable(upperBound)
    }
    // Otherwise the use's nullability carries over to an expansion that is not yet marked
    // nullable.
    if (!SharedSupport.isMarkedNullable(expanded) && SharedSupport.isNullable(current)) {
        return typeSystem.makeNullable(expanded)
    }
    return expanded
}

/**
 * Wraps the composer's effect context in a CompositionScope; lazyColumnLayout remembers the result
 * once.
 */
fun createDefaultEffectContext(composer: UiComposer): ScopeHandle = CompositionScope(composer.effectContext)

/**
 * Returns the SavedStateHandle for the ViewModel key in these extras and creates it on first
 * request. Missing owner, store or key entries throw IllegalArgumentException. If
 * registerSavedStateHandles has not installed the handles provider, IllegalStateException is
 * thrown.
 */
fun MutableExtras.createSavedStateHandle2(): StateHandle {
    val extras = extrasMap
    val savedStateRegistryOwner = requireNotNull(extras[savedStateRegistryOwnerKey] as SavedStateOwner?) {
        "CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`"
    }
    val viewModelStore = requireNotNull(extras[viewModelStoreOwnerKey] as ViewModelStoreHolder?) {
        "CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`"
    }
    val defaultArgs = extras[defaultArgsKey] as Bundle?
    val key = requireNotNull(extras[StoreViewModelProvider.viewModelKey] as String?) {
        "CreationExtras must have a value by `VIEW_MODEL_KEY`"
    }
    val provider = checkNotNull(
        savedStateRegistryOwner.savedStateRegistry.providerFor("androidx.lifecycle.internal.SavedStateHandlesProvider")
            as? HandlesProvider,
    ) {
        "enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call"
    }
    val savedStateHandlesVM = viewModelStore.getSavedStateHandlesViewModel().handles

    // A handle already created for this key in the store's handles ViewModel is returned directly,
    // so restored state is read only on the first request.
    val existing = savedStateHandlesVM[key]
    if (existing != null) {
        return existing
    }
    provider.performRestore()
    var restored: Bundle? = null
    val restoredState = provider.restoredState
    // The key's saved bundle is taken once and removed, and restoredState becomes null once
    // nothing else remains. A key stored with a null bundle yields an empty bundle rather than
    // null.
    if (restoredState != null && restoredState.containsKey(key)) {
        restored = restoredState.getBundle(key) ?: UiSupport.bundleOf()
        restoredState.remove(key)
        if (restoredState.isEmpty) {
            provider.restoredState = null
        }
    }
    // The new handle, built from the restored bundle and defaultArgs, is stored under key so later
    // calls take the early return.
    val handle = ComponentSupport.createHandle(restored, defaultArgs)
    savedStateHandlesVM[key] = handle
    return handle
}
