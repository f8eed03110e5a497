package evlavia.ui.attackboss

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object CenterConstraintBlock : (ConstrainScope) -> Unit {
    /**
     * Links only against the parent; the second link has a 50 dp margin.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.l().linkTo(scope.parent.g())
        scope.g().linkTo(scope.parent.c(), 50.dp)
    }
}
