/*
 * Centres an element horizontally in its parent and anchors its bottom to the given reference's
 * top, placing it directly above.
 */
package evlavia.ui.attackboss

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstraintBlock(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.centerHorizontallyTo(scope.parent)
        scope.bottom.linkTo(reference.top)
    }
}
