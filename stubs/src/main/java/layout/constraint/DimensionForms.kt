// Stand-in helper for constraintlayout-compose's Dimension.value(dp), whose compiled name Java cannot call: the dp as a float.
@file:JvmName("DimensionForms")

package layout.constraint

import androidx.compose.ui.unit.dp

fun value(dp: Float): androidx.constraintlayout.compose.Dimension = androidx.constraintlayout.compose.Dimension.value(dp.dp)
