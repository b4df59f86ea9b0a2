/*
 * Robolectric tests for creating saved-state handles, resolving window size and configuring bottom
 * sheets. Owner is a minimal lifecycle, saved-state and view-model-store owner built from an
 * optional restored bundle. The extras helper builds creation extras that point at that owner,
 * with default args a=9 and the given view-model key. The floats helper splits a packed Long into
 * its high and low 32-bit halves and reads each as Float bits.
 */
package unnamed

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class PurchaseHybridFrameworkTest {
    private class Owner(restored: Bundle?) : SavedStateOwner, ViewModelStoreHolder {
        override val lifecycle = OwnerLifecycle()
        override val savedStateRegistry = SavedStateRegistry(restored)
        override val viewModelStore = ViewModelStore()
    }
    private fun extras(o: Owner, key: String) = MutableExtras(mutableMapOf(savedStateRegistryOwnerKey to o, viewModelStoreOwnerKey to o,
        defaultArgsKey to Bundle().apply { putInt("a", 9) }, StoreViewModelProvider.viewModelKey to key))
    private fun floats(packed: Long) = listOf(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

    @Test fun j12_savedStateHandles() {
        // The restored bundle nests per-key state under the provider's key, so vm1 starts with
        // a=1.
        val saved = Bundle().apply { putBundle("androidx.lifecycle.internal.SavedStateHandlesProvider", Bundle().apply { putBundle("vm1", Bundle().apply { putInt("a", 1) }) }) }
        val o = Owner(saved)
        // Creating a handle before registration fails with exactly this message.
        assertEquals("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call",
            assertThrows(IllegalStateException::class.java) { extras(o, "vm1").createSavedStateHandle2() }.message)
        // Registering twice is accepted, and the owner is moved to CREATED before any handle is
        // created.
        registerSavedStateHandles(o); registerSavedStateHandles(o)
        o.lifecycle.moveTo(LifecycleStage.CREATED)
        val h = extras(o, "vm1").createSavedStateHandle2()
        // vm1 gets its restored a=1 instead of the default 9. Repeated creation returns the same
        // handle, and the new key vm2 falls back to the default args.
        assertEquals(1, h["a"])
        assertSame(h, extras(o, "vm1").createSavedStateHandle2())
        assertEquals(9, extras(o, "vm2").createSavedStateHandle2()["a"])
        assertSame(o.getSavedStateHandlesViewModel(), o.getSavedStateHandlesViewModel())
        // Clearing the store removes the cached handles, so vm1 now gets a=9 instead of its
        // restored 1.
        o.viewModelStore.map.clear()
        assertEquals(9, extras(o, "vm1").createSavedStateHandle2()["a"])
        val late = Owner(null).apply { lifecycle.moveTo(LifecycleStage.STARTED) }
        // Registering on an owner already STARTED throws, and so does creation from extras that
        // lack the owner keys.
        assertThrows(IllegalArgumentException::class.java) { registerSavedStateHandles(late) }
        assertThrows(IllegalArgumentException::class.java) { MutableExtras().createSavedStateHandle2() }
    }

    /**
     * These qualifiers give 411x731 dp at 420 dpi, a density of 2.625, so the pixel size is
     * 1078x1918 after truncating 1078.875 and 1918.875.
     */
    @Test @Config(qualifiers = "w411dp-h731dp-420dpi")
    fun j15_resolveWindowSize() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val inActivity = View(activity).resolveWindowSize
        // size packs the width into the high 32 bits and the height into the low 32.
        assertEquals((1078L shl 32) or 1918L, inActivity.size)
        // Attached to the activity, dp size is pixels divided by density; from the base context,
        // the dp size is the configured 411x731.
        assertEquals(listOf(1078 / 2.625f, 1918 / 2.625f), floats(inActivity.dpSize))
        val detached = View(activity.baseContext).resolveWindowSize
        assertEquals((1078L shl 32) or 1918L, detached.size)
        assertEquals(listOf(411f, 731f), floats(detached.dpSize))
    }

    @Test fun j16_applyBottomSheet() {
        val b = BottomSheetBehavior<View>()
        // With a mask of 0, each given value is applied and the state becomes 3. With 0x3f, the
        // six low bits make the six value arguments fall back to defaults (peek -1, ratio 0.5,
        // offset 0), and the state becomes 4.
        applyBottomSheetDefaults(b, 100, 50, 0.4f, 10, true, 0)
        assertEquals(listOf(3, 100, 50, 0.4f, 10, true, false, false), listOf(b.state, b.peekHeight, b.l, b.halfExpandedRatio, b.expandedOffset, b.n, b.J, b.fitToContents))
        val c = BottomSheetBehavior<View>()
        applyBottomSheetDefaults(c, 100, 50, 0.4f, 10, true, 0x3f)
        assertEquals(listOf(4, -1, -1, 0.5f, 0, false, false, false), listOf(c.state, c.peekHeight, c.l, c.halfExpandedRatio, c.expandedOffset, c.n, c.J, c.fitToContents))
        // The collapsed helper sets a peek of 80, keeps state 4 and turns fitToContents on.
        applyBottomSheetCollapsedDefaults(c, 80, 5, true, 1)
        assertEquals(listOf(4, 80, 5, true, true), listOf(c.state, c.peekHeight, c.l, c.n, c.fitToContents))
        // These last two calls set state 6 on c, and set a ratio of 0.7 on b while its state stays
        // 3.
        applyBottomSheetCollapsed(c, 6, null, null, null)
        applyBottomSheetFull(b, null, null, null, 0.7f, null, false)
        assertEquals(listOf(6, 3, 0.7f, false), listOf(c.state, b.state, b.halfExpandedRatio, b.n))
    }
}
