package app.comment.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object FillParentConstraints : (ConstrainScope) -> Unit {

    /**
     * Applies the one dimension from Dimension.matchParent to both width and height.
     */
    override fun invoke(scope: ConstrainScope) {
        val dimension: Dimension.Companion = Dimension
        scope.width = dimension.matchParent
        scope.height = dimension.matchParent
    }
}
