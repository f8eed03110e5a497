/*
 * Sets a rounded-rectangle GradientDrawable as a view's background: of() wraps the view, and each
 * shape call replaces the background and returns the same ViewShape so calls can chain.
 */
package common

import android.graphics.drawable.GradientDrawable
import android.view.View

/** Rounded-rectangle backgrounds for a view: a solid fill, or a fill with a stroke. */
class ViewShape private constructor(private val view: View) {

    fun solidShape(color: Int, radius: Int): ViewShape = strokeShape(color, radius, 0f, 0)

    fun strokeShape(color: Int, radius: Int, strokeWidth: Float, strokeColor: Int): ViewShape {
        view.background = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius.toFloat()
            setColor(color)
            // A width of zero or less draws no stroke, which is how solidShape's 0f gives a plain
            // fill; other widths round to whole pixels, at least 1, so 0.4f gives 1.
            if (strokeWidth > 0f) setStroke(Math.round(strokeWidth).coerceAtLeast(1), strokeColor)
        }
        return this
    }

    companion object {
        @JvmStatic
        fun of(view: View): ViewShape = ViewShape(view)
    }
}
