package evlavia.ui.attackboss

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Top edge sits 10 dp from anchor.top and end edge 18 dp from anchor.end.
 */
internal class ConstrainStartAndBottom(private val anchor: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.top.linkTo(anchor.top, 10f.dp)
        constraints.end.linkTo(anchor.end, 18f.dp)
    }
}
