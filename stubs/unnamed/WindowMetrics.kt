// Stand-in for AndroidX window metrics and Compose's packed size, dp-size and density helpers.
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.WindowManager

data class WindowSizeInfo(val size: Long, val dpSize: Long)

class WindowBounds(private val rect: Rect) {
    fun toRect() = Rect(rect)
}

class WindowMetricsInfo(@JvmField val bounds: WindowBounds)

class MetricsCalculator {
    /** The current window bounds the window manager reports for this context. */
    fun currentMetrics(context: Context) =
        WindowMetricsInfo(WindowBounds(context.getSystemService(WindowManager::class.java)!!.currentWindowMetrics.bounds))
}

object MetricsCalculators {
    @JvmField val current = MetricsCalculator()
}

/** Converts between pixel and dp sizes with a display density. */
class WindowDensity(@JvmField val density: Float) {
    fun sizeToDpSize(size: Long) = PackedSizes.pack(PackedSizes.x(size) / density, PackedSizes.y(size) / density)
    fun dpSizeToSize(dpSize: Long) = PackedSizes.pack(PackedSizes.x(dpSize) * density, PackedSizes.y(dpSize) * density)
}

fun UiSupport.densityOf(context: Context) = WindowDensity(context.resources.displayMetrics.density)

object SizeConversions {
    /** Packed int width/height to packed float width/height. */
    @JvmStatic fun toSize(intSize: Long) = PackedSizes.pack((intSize shr 32).toInt().toFloat(), intSize.toInt().toFloat())
}

object MiscSupport {
    @JvmStatic fun packDpSize(width: Int, height: Int) = PackedSizes.pack(width.toFloat(), height.toFloat())
}
