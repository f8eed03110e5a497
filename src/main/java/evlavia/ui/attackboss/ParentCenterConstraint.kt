/*
 * Centres the item on anchor and sets both width and height to fillToConstraints, so the item
 * stretches to anchor's edges on both axes.
 */
package evlavia.ui.attackboss

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ParentCenterConstraint(private val anchor: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.centerTo(anchor)
        val dimension = Dimension
        constraints.width = dimension.fillToConstraints
        constraints.height = dimension.fillToConstraints
    }
}
