package evlavia.ui.attackboss

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Same body as ParentCenterConstraint: centerTo(anchor), then one dimension applied to both width and height.
 */
internal class ParentVerticalConstraint(private val anchor: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.centerTo(anchor)
        // A single Dimension value feeds both width and height, so the two always get the same dimension.
        val dimension = Dimension
        constraints.width = dimension.fillToConstraints
        constraints.height = dimension.fillToConstraints
    }
}
