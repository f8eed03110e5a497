package com.fensalin.singlite.function.community.moment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block that starts after one reference and aligns vertically to another.
 *
 * Implements [Function1] over [ConstrainScope].
 *
 * @param ref reference whose end this item starts from
 * @param centerRef reference this item is vertically aligned to
 */
class ConstrainTrailingLayout(
    private val ref: ConstrainedLayoutReference,
    private val centerRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    /** Applies the constraint block to the given scope. */
    fun constrainTrailing(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // Zero margin, so the item starts flush against ref's end.
            start.linkTo(ref.end, margin = 0.dp)
            width = Dimension.fillToConstraints
            // Bias 0 places this item at the top of centerRef's vertical span rather than centring
            // it.
            centerVerticallyTo(centerRef, 0f)
        }
    }

    override fun invoke(constrainAs: ConstrainScope) {
        constrainTrailing(constrainAs)
    }
}
