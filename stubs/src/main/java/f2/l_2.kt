// Stand-in for constraintlayout-compose's ConstraintLayoutKt under its shrunk name l_2 (package f2): f is rememberConstraintLayoutMeasurePolicy, as a Pair of shrunk types.
package f2

import androidx.compose.runtime.Composable
import layout.constraint.z_2

class l_2 {
    companion object {
        @JvmStatic
        @Composable
        fun f(
            optimizationLevel: Int,
            scope: n_2,
            remeasureRequesterState: g0.n1_2<Boolean>,
            measurer: z_2
        ): Pair<j1.i0_2, Function0<Unit>> {
            val (policy, onHelpersChanged) = layout.constraint.f(optimizationLevel, scope, remeasureRequesterState, measurer)
            return Pair(j1.i0_2.of(policy), { onHelpersChanged(); Unit })
        }
    }
}
