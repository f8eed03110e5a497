package evlavia.ui.attackboss

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Centers horizontally in the parent and then hangs from anchor.bottom with a negative 20 dp margin.
 */
internal class ConstrainBelowReference(private val anchor: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.centerHorizontallyTo(constraints.parent)
        constraints.top.linkTo(anchor.bottom, (-20f).dp)
    }
}
