/*
 * Constraint block that keeps the start 15dp from the parent's start and the bottom 16dp above the
 * parent's bottom; WorkPlayerContent places the listen count with it.
 */
package app.comment.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentEndLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, 15.dp)
        scope.bottom.linkTo(scope.parent.bottom, 16.dp)
    }
}
