// Stand-in for Compose material's Shapes under its shrunk name f0_2: b is copy$default (a set bit of mask keeps that shape).
package c0

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.Shapes

class f0_2 private constructor() {
    companion object {
        @JvmStatic
        fun b(shapes: Shapes, small: CornerBasedShape?, medium: CornerBasedShape?, large: CornerBasedShape?, mask: Int, marker: Any?): Shapes =
            shapes.copy(
                small = if (mask and 1 != 0 || small == null) shapes.small else small,
                medium = if (mask and 2 != 0 || medium == null) shapes.medium else medium,
                large = if (mask and 4 != 0 || large == null) shapes.large else large,
            )
    }
}
