// Stand-in for Compose foundation's LazyItemScope default form under its shrunk name c_2: a is animateItemPlacement (the placement spring unless a spec is given), handed to the real scope's animateItem.
package u

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import androidx.compose.ui.unit.IntOffset

open class c_2 {
    companion object {
        @JvmStatic
        fun a(scope: LazyItemScope, modifier: Modifier, spec: FiniteAnimationSpec<IntOffset>?, mask: Int, marker: Any?): e_2 =
            with(scope) {
                e_2.of(
                    modifier.animateItem(
                        fadeInSpec = null,
                        placementSpec = if (mask and 1 != 0 || spec == null) {
                            spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold)
                        } else spec,
                        fadeOutSpec = null,
                    )
                )
            }
    }
}
