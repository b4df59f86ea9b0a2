// Stand-in for AndroidX window metrics and Compose's packed size, dp-size and density helpers.
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.WindowManager

/** Two floats packed as bits: the first in the high 32 bits. */
private fun packFloats(first: Float, second: Float) = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
private fun Long.first() = Float.fromBits((this shr 32).toInt())
private fun Long.second() = Float.fromBits(toInt())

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
    fun sizeToDpSize(size: Long) = packFloats(size.first() / density, size.second() / density)
    fun dpSizeToSize(dpSize: Long) = packFloats(dpSize.first() * density, dpSize.second() * density)
}

fun UiSupport.densityOf(context: Context) = WindowDensity(context.resources.displayMetrics.density)

object SizeConversions {
    /** Packed int width/height to packed float width/height. */
    @JvmStatic fun toSize(intSize: Long) = packFloats((intSize shr 32).toInt().toFloat(), intSize.toInt().toFloat())
}

object MiscSupport {
    @JvmStatic fun packDpSize(width: Int, height: Int) = packFloats(width.toFloat(), height.toFloat())
}
