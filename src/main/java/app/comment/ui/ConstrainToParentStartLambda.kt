/*
 * Constraint block that keeps the bottom 44dp above the parent's bottom and the start 15dp from
 * the parent's start; WorkPlayerContent places the work name with it.
 */
package app.comment.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParentStartLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom, 44.dp)
        scope.start.linkTo(scope.parent.start, 15.dp)
    }
}
