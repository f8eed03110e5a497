package evlavia.ui.attackboss

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainWidthAndTop(private val anchor: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constraints: ConstrainScope) {
        constraints.centerHorizontallyTo(anchor)
        val dimension = Dimension
        // size is used for both the width and the top margin against anchor.top. Changing it
        // moves both.
        val size = 250f
        constraints.width = dimension.value(size.dp)
        // Fixed 31 dp height, independent of size.
        constraints.height = dimension.value(31f.dp)
        constraints.top.linkTo(anchor.top, size.dp)
    }
}
