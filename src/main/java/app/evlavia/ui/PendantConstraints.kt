/*
 * Constraint block that centres the constrained element vertically in its parent.
 */
package app.evlavia.ui

import androidx.constraintlayout.compose.ConstrainScope

object PendantConstraints : (ConstrainScope) -> Unit {
    private fun ConstrainScope.constrainToParent() {
        centerVerticallyTo(parent)
    }

    override fun invoke(receiver: ConstrainScope) {
        receiver.constrainToParent()
    }
}
