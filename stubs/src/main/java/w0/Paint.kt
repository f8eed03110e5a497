// Stand-in for Compose UI's Paint (Android's) under the shrunk package name w0: asFrameworkPaint is an android.graphics.Paint; w0.Canvas draws with a real paint of its colour and its shadow layer.
package w0

import android.graphics.Color as AndroidColor
import androidx.compose.ui.graphics.Color as UiColor
import androidx.compose.ui.graphics.Paint as UiPaint
import androidx.compose.ui.graphics.skiaPaint
import org.jetbrains.skia.FilterBlurMode
import org.jetbrains.skia.MaskFilter

class Paint {
    private val framework = FrameworkPaint()

    fun asFrameworkPaint(): android.graphics.Paint = framework

    /** A real paint of the framework paint's colour. */
    internal fun real(): UiPaint = androidx.compose.ui.graphics.Paint().also { it.color = UiColor(framework.color) }

    /** The shadow pass of the framework paint's shadow layer, or null without one. */
    internal fun shadow(): Shadow? {
        val layer = framework.layer ?: return null
        // As Android: an opaque shadow colour takes the paint's alpha; the blur radius becomes sigma 0.57735 r + 0.5.
        val alpha = if (AndroidColor.alpha(layer.color) == 255) framework.alpha else AndroidColor.alpha(layer.color)
        val paint = androidx.compose.ui.graphics.Paint()
        paint.color = UiColor((layer.color and 0xffffff) or (alpha shl 24))
        paint.skiaPaint.maskFilter = MaskFilter.makeBlur(FilterBlurMode.NORMAL, 0.57735f * layer.radius + 0.5f, true)
        return Shadow(layer.dx, layer.dy, paint)
    }

    internal class Shadow(val dx: Float, val dy: Float, val paint: UiPaint)

    private class Layer(val radius: Float, val dx: Float, val dy: Float, val color: Int)

    /** The framework paint, keeping the shadow layer set on it. */
    private class FrameworkPaint : android.graphics.Paint() {
        var layer: Layer? = null

        override fun setShadowLayer(radius: Float, dx: Float, dy: Float, shadowColor: Int) {
            super.setShadowLayer(radius, dx, dy, shadowColor)
            // As Android: radius 0 removes the layer.
            layer = if (radius > 0f) Layer(radius, dx, dy, shadowColor) else null
        }

        override fun clearShadowLayer() {
            super.clearShadowLayer()
            layer = null
        }
    }
}
