// Stand-in for AndroidX lifecycle, savedstate and viewmodel plumbing (owners, registry, view-model store, creation extras, handles).
package unnamed

import android.os.Bundle
import kotlin.reflect.KClass

enum class LifecycleStage { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

/** A lifecycle that tells its observers when it reaches CREATED. */
class OwnerLifecycle {
    private var stage = LifecycleStage.INITIALIZED
    private val observers = ArrayList<Any>()
    fun currentStage() = stage
    fun addObserver(observer: Any) { observers += observer }
    fun moveTo(next: LifecycleStage) {
        val created = stage < LifecycleStage.CREATED && next >= LifecycleStage.CREATED
        stage = next
        if (created) observers.toList().forEach { (it as? ProviderObserver)?.onCreate() }
    }
}

/** Saved-state providers by key, and the state restored for each key (consumed once). */
class SavedStateRegistry(restored: Bundle?) {
    private val providers = LinkedHashMap<String, Any>()
    private var restored: Bundle? = restored
    fun providerFor(key: String): Any? = providers[key]
    fun registerProvider(key: String, provider: Any) {
        require(key !in providers) { "SavedStateProvider with the given key is already registered" }
        providers[key] = provider
    }
    fun consumeRestoredStateForKey(key: String): Bundle? {
        val state = restored ?: return null
        val result = state.getBundle(key)
        state.remove(key)
        if (state.isEmpty) restored = null
        return result
    }
}

interface SavedStateOwner {
    val lifecycle: OwnerLifecycle
    val savedStateRegistry: SavedStateRegistry
}

class HandlesProvider(private val registry: SavedStateRegistry, owner: ViewModelStoreHolder) {
    private var restored = false
    @JvmField var restoredState: Bundle? = null
    /** Takes this provider's restored state from the registry, the first time only. */
    fun performRestore() {
        if (restored) return
        restoredState = registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider")
        restored = true
    }
}

/** tag 4: restores the saved handles when the lifecycle reaches CREATED. */
class ProviderObserver(private val tag: Int, private val provider: HandlesProvider) {
    fun onCreate() {
        if (tag == 4) provider.performRestore()
    }
}

class ViewModelStore {
    @JvmField val map = HashMap<String, Any>()
}

interface ViewModelStoreHolder {
    val viewModelStore: ViewModelStore
}

interface ViewModelFactory {
    fun create(kind: KClass<*>, extras: CreationExtrasBase): Any
}

interface DefaultsProvider {
    fun defaultFactory(): ViewModelFactory
    fun defaultExtras(): CreationExtrasBase
}

/** Creates the HandlesViewModel. */
class HandlesViewModelFactory(tag: Int) : ViewModelFactory {
    override fun create(kind: KClass<*>, extras: CreationExtrasBase): Any = HandlesViewModel()
    companion object {
        @JvmField val instance = HandlesViewModelFactory(0)
    }
}

open class CreationExtrasBase(@JvmField val extrasMap: Map<Any, Any?>)

class NoCreationExtras private constructor() : CreationExtrasBase(emptyMap()) {
    companion object {
        @JvmField val instance = NoCreationExtras()
    }
}

class MutableExtras(map: MutableMap<Any, Any?> = LinkedHashMap()) : CreationExtrasBase(map)

/** Hands out one view model per key from the store, creating it with the factory the first time. */
class StoreViewModelProvider(
    private val store: ViewModelStore,
    private val factory: ViewModelFactory,
    private val extras: CreationExtrasBase,
) {
    @JvmField val delegate = Delegate()

    inner class Delegate {
        fun getViewModel(kind: KClass<*>, key: String): Any {
            val existing = store.map[key]
            if (existing != null && kind.java.isInstance(existing)) return existing
            val created = factory.create(kind, CreationExtrasBase(extras.extrasMap + (viewModelKey to key)))
            store.map[key] = created
            return created
        }
    }

    companion object {
        @JvmField val viewModelKey = IndexedKey(10)
    }
}

class HandlesViewModel {
    @JvmField val handles = LinkedHashMap<String, StateHandle>()
}

/** A saved-state handle: a map of values. */
class StateHandle(values: Map<String, Any?>) {
    private val values = HashMap(values)
    operator fun get(key: String): Any? = values[key]
}

/** Keys and markers compared by identity. */
class IndexedKey(index: Int)
class MarkerKey
class IndexedMarker(index: Int)
class IndexedEntry(index: Int)

/** A handle holds the restored values when there are any, else the default arguments. */
@Suppress("DEPRECATION")
fun ComponentSupport.createHandle(restored: Bundle?, defaults: Bundle?): StateHandle {
    val source = restored ?: defaults ?: return StateHandle(emptyMap())
    return StateHandle(source.keySet().associateWith { source.get(it) })
}

fun UiSupport.bundleOf(): Bundle = Bundle()
