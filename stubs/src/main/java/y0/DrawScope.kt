// Stand-in for Compose UI's DrawScope under the shrunk package name y0: seen over the real scope (of); u0 is toPx of a Dp, c the packed size, and its drawContext's canvas a w0.Canvas.
package y0

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.drawscope.DrawScope as UiDrawScope

class DrawScope private constructor(@JvmField val real: UiDrawScope) {
    fun getDrawContext(): DrawContext = DrawContext(real)

    fun u0(dp: Float): Float = with(real) { Dp(dp).toPx() }

    fun c(): Long = real.size.packedValue

    /** The draw context: its canvas as a w0.Canvas. */
    class DrawContext internal constructor(private val scope: UiDrawScope) {
        fun getCanvas(): w0.Canvas = w0.Canvas(scope.drawContext.canvas)
    }

    companion object {
        /** The scope a real draw lambda receives, seen as y0's. */
        @JvmStatic fun of(scope: Any?): DrawScope = scope as? DrawScope ?: DrawScope(scope as UiDrawScope)
    }
}
