/*
 * Constraint lambda that links a composable's bottom edge to the reference's bottom with a
 * negative twelve-dp margin.
 */
package app.comment.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// 约束
private class BelowBarConstraint(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        bottom.linkTo(ref.bottom, (-12).dp)
    }
}
