/*
 * Acts as a ConstraintLayout constraint lambda that aligns the constrained element's end edge with
 * the end edge of the given target.
 */
package app.comment.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AnchorConstraints(private val target: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    private fun constrainAnchor(scope: ConstrainScope) {
        scope.end.linkTo(target.end)
    }

    override fun invoke(scope: ConstrainScope) = constrainAnchor(scope)
}
