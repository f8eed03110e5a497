// Stand-in for constraintlayout-compose's inline-ConstraintLayout helper under its shrunk name l_2: f is rememberConstraintLayoutMeasurePolicy, the measure policy and helpers-changed callback that compiled ConstraintLayout bodies use, over the real Measurer and the scope's inline constraint set.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package layout.constraint

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.MeasurePolicy
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.Measurer as ComposeMeasurer

open class l_2 {
    companion object {
        @JvmStatic @Composable
        fun f(
            optimizationLevel: Int,
            scope: ConstraintLayoutScope,
            remeasureRequesterState: MutableState<Boolean>,
            measurerProvider: DesignInfoProvider,
        ): Pair<MeasurePolicy, () -> Unit> {
            // The compiled callers pass the layout's Measurer (a DesignInfoProvider; Measurer itself is not public API).
            val measurer = measurerProvider as ComposeMeasurer
            val constraintSet = remember { ConstraintSetForInlineDsl(scope) }
            return remember(optimizationLevel) {
                val measurePolicy = MeasurePolicy { measurables, constraints ->
                    // A measurer made without a density (z_2()) measures with this pass's density.
                    (measurer as? z_2)?.useDensity(this)
                    val layoutSize = measurer.performMeasure(
                        constraints, layoutDirection, constraintSet, measurables, optimizationLevel,
                    )
                    // Read so that a change of the scope's helpers asks for a new measure.
                    remeasureRequesterState.value
                    layout(layoutSize.width, layoutSize.height) {
                        // This Measurer (1.1.1) gives a child the solver leaves unmeasured (a Gone one) no placeable,
                        // and its performLayout stops at the first such child: each child is placed on its own, so
                        // that one is skipped and the rest placed, as 1.1.1's own ConstraintLayout does.
                        with(measurer) { measurables.forEach { this@layout.performLayout(listOf(it)) } }
                    }
                }
                val onHelpersChanged = {
                    remeasureRequesterState.value = !remeasureRequesterState.value
                    constraintSet.knownDirty = true
                }
                measurePolicy to onHelpersChanged
            }
        }
    }
}
