/*
 * Positions the HP text 10 dp in from the referenced element's start and 18 dp below its bottom,
 * and sets no width or height.
 */
package evlavia.ui.attackboss

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class HpTextConstraints(private val ref: ConstrainedLayoutReference) {

    fun constrain(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(ref.start, margin = 10.dp)
            top.linkTo(ref.bottom, margin = 18.dp)
        }
    }

}
