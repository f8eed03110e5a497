// Stand-in for constraintlayout-compose's ConstraintLayoutKt (shrunk member): f is rememberConstraintLayoutMeasurePolicy of the inline ConstraintLayout (l_2.f on the wrapped real scope).
@file:JvmName("ConstraintLayoutKt")

package layout.constraint

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy

/** The measure policy of an inline ConstraintLayout and the action that asks for a new measure when its helpers change. */
@Composable
fun f(
    optimizationLevel: Int,
    scope: ConstraintLayoutScope,
    remeasureRequesterState: androidx.compose.runtime.MutableState<Boolean>,
    measurer: z_2
): Pair<MeasurePolicy, () -> Unit> = l_2.f(optimizationLevel, scope.real, remeasureRequesterState, measurer)
