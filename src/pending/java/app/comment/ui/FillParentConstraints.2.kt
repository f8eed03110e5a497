package app.comment.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object FillParentConstraints : (ConstrainScope) -> Unit {
    private fun fillParent(scope: ConstrainScope) {
        // Both sizes stretch between existing links; this sets no links itself, so others must.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }

    override fun invoke(scope: ConstrainScope) = fillParent(scope)
}
