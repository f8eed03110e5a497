package app.comment.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** 约束 */
private class ColumnConstraint(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = with(constrainAs) {
        // l() and g() both link to ref.g(), so they share one anchor.
        l().linkTo(ref.g())
        g().linkTo(ref.g())
        k().linkTo(ref.d())
    }
}
