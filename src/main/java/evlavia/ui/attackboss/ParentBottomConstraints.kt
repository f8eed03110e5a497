/*
 * Centers the element vertically in its parent and pins its start 12 dp from the parent's start.
 */
package evlavia.ui.attackboss

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ParentBottomConstraints {

    fun constrain(scope: ConstrainScope) {
        scope.apply {
            centerVerticallyTo(parent)
            start.linkTo(parent.start, margin = 12.dp)
        }
    }

}
