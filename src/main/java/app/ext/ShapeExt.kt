package app.ext

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt

/** Gives the view a new shape drawable as its background and returns it, for the calls below. */
fun View.newShapeBackground(): GradientDrawable = GradientDrawable().also { background = it }

fun GradientDrawable.setShapeFillColor(@ColorInt color: Int): GradientDrawable = apply { setColor(color) }

/** Each corner's radius in px; corners not named stay square. */
fun GradientDrawable.setShapeCornerRadii(
    topLeft: Float = 0f,
    topRight: Float = 0f,
    bottomRight: Float = 0f,
    bottomLeft: Float = 0f,
): GradientDrawable = apply {
    cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
}
