/*
 * Constraint lambda that sets only a start link 32 dp in from the parent's start; it adds no end,
 * top or bottom constraint.
 */
package app.comment.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object CenterConstraints : (ConstrainScope) -> Unit {
    private fun constrainCenter(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, margin = 32.dp)
    }

    override fun invoke(scope: ConstrainScope) = constrainCenter(scope)
}
