/*
 * Converts the animated offset to an IntOffset by rounding each axis to the nearest integer, so
 * (10.5, -2.4) becomes (11, -2). The density is unused, and a NaN coordinate makes roundToInt
 * throw.
 */
package app.evlavia.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

internal class OffsetToIntOffsetFunction(
    private val offset: Animatable<Offset, AnimationVector2D>
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = density.toIntOffset()

    fun Density.toIntOffset(): IntOffset = IntOffset(offset.value.x.roundToInt(), offset.value.y.roundToInt())
}
