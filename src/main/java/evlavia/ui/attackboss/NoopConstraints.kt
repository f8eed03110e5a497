/*
 * Leaves the scope untouched, so the element keeps its default constraints.
 */
package evlavia.ui.attackboss

import androidx.constraintlayout.compose.ConstrainScope

object NoopConstraints {

    fun constrain(scope: ConstrainScope) {}

}
