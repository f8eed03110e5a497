package app.comment.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** 约束 */
private class ColumnConstraint(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        // top and bottom both link to ref.top, so they share one anchor.
        top.linkTo(ref.top)
        bottom.linkTo(ref.top)
        start.linkTo(ref.end)
    }
}
