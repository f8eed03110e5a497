// Stand-in for constraintlayout-compose's ConstraintLayoutKt (shrunk member): f is rememberConstraintLayoutMeasurePolicy of the inline ConstraintLayout, on the real measurer and inline constraint set.
@file:JvmName("ConstraintLayoutKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout.constraint

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.MeasurePolicy
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

/** The measure policy of an inline ConstraintLayout and the action that asks for a new measure when its helpers change. */
@Composable
fun f(
    optimizationLevel: Int,
    scope: ConstraintLayoutScope,
    remeasureRequesterState: androidx.compose.runtime.MutableState<Boolean>,
    measurer: z_2
): Pair<MeasurePolicy, () -> Unit> {
    val constraintSet = remember { ConstraintSetForInlineDsl(scope.real) }
    return remember(optimizationLevel) {
        val measurePolicy = MeasurePolicy { measurables, constraints ->
            measurer.useDensity(this)
            val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, optimizationLevel)
            // Read so that a change of the helpers measures again.
            remeasureRequesterState.value
            layout(layoutSize.width, layoutSize.height) {
                with(measurer) { performLayout(measurables) }
            }
        }
        val onHelpersChanged = {
            remeasureRequesterState.value = !remeasureRequesterState.value
            constraintSet.knownDirty = true
        }
        measurePolicy to onHelpersChanged
    }
}
