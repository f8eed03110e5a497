@file:JvmName("TextSizes")

package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * A text size in sp that does not grow with the system font scale: the badge count keeps its
 * size inside its fixed 15 dp circle.
 */
@Composable
fun fixedSp(value: Int): TextUnit = (value / LocalDensity.current.fontScale).sp

/** The mine page's labels (location, age), sized like [fixedSp]. */
@Composable
fun textSize(value: Int): TextUnit = fixedSp(value)
