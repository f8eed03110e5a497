/*
 * Centers an element in its parent while letting it take its own content size in both directions.
 */
package evlavia.ui.attackboss

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object CenterConstraints {

    fun constrain(scope: ConstrainScope) {
        scope.apply {
            centerTo(parent)
            width = Dimension.wrapContent
            height = Dimension.wrapContent
        }
    }

}
