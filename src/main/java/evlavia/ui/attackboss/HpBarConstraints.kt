/*
 * Places the HP bar vertically centered in the parent, with its start 7.5 dp after the end of the
 * referenced element.
 */
package evlavia.ui.attackboss

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class HpBarConstraints(private val ref: ConstrainedLayoutReference) {

    fun constrain(scope: ConstrainScope) {
        scope.apply {
            centerVerticallyTo(parent)
            start.linkTo(ref.end, margin = 7.5.dp)
        }
    }

}
