/*
 * Constraint block pinning an element between the parent's top and bottom, with a 50 dp bottom
 * margin.
 */
package evlavia.ui.attackboss

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object CenterConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom, 50.dp)
    }
}
