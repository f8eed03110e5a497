/*
 * Lets one object act both as a layout modifier and as Coil's SizeResolver: each measure pass
 * stores its incoming constraints in a state flow, and size() reads that flow through SizeFlow.
 */
package app.layout

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import coil.size.Size
import coil.size.SizeResolver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class SizeResolverModifier : SizeResolver, LayoutModifier {

    private val sizeState = MutableStateFlow(defaultConstraints())

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        // 把约束告诉Coil
        sizeState.value = constraints
        // The child gets the constraints unchanged and is placed at (0, 0), so layout itself is
        // not altered.
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }

    override suspend fun size(): Size {
        // first() uses the current constraints if they convert to a Size, otherwise suspends until
        // a later measure pass stores ones that do.
        return SizeFlow(sizeState).first()
    }
}
