// Stand-in for Compose UI's Canvas under the shrunk package name w0: the real canvas, drawn on with w0.Paint (its Android paint's shadow layer drawn first, as Android does).
package w0

import androidx.compose.ui.graphics.Canvas as UiCanvas

class Canvas(@JvmField val real: UiCanvas) {
    fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: Paint) {
        paint.shadow()?.let { shadow ->
            real.save()
            real.translate(shadow.dx, shadow.dy)
            real.drawRoundRect(left, top, right, bottom, radiusX, radiusY, shadow.paint)
            real.restore()
        }
        real.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint.real())
    }
}
