/*
 * Constraint lambda that stretches an element from the end of one reference to the start of
 * another, with wrap-content height.
 */
package app.comment.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class RelativeConstraints(
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    private fun constrainRelative(scope: ConstrainScope) {
        scope.start.linkTo(first.end)
        // Negative margin lets this element overlap the second reference
        scope.end.linkTo(second.start, margin = (-15).dp)
        scope.height = Dimension.wrapContent
        // The width fills the span between both links, so it grows by the 15 dp overlap.
        scope.width = Dimension.fillToConstraints
    }

    override fun invoke(scope: ConstrainScope) = constrainRelative(scope)
}
