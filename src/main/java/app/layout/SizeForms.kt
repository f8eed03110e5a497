package app.layout

import androidx.compose.ui.unit.Constraints
import coil.size.Size

/**
 * The starting constraints before the first measure: zero in both directions, which
 * toSizeOrNull turns into no size.
 */
fun defaultConstraints(): Constraints = Constraints.fixed(0, 0)

/**
 * The size an image is loaded at for these constraints: the maximum of each bounded side, the
 * minimum of an unbounded one; zero constraints give null (not measured yet).
 */
fun Constraints.toSizeOrNull(): Size? = if (maxWidth == 0 && maxHeight == 0) null else Size(
    if (hasBoundedWidth) maxWidth else minWidth,
    if (hasBoundedHeight) maxHeight else minHeight
)
