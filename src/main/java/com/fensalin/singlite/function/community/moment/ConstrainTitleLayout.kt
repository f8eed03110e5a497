package com.fensalin.singlite.function.community.moment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Constraint block that fills the width and pins start, top and bottom to the parent.
 *
 * Implements [Function1] over [ConstrainScope].
 */
object ConstrainTitleLayout : (ConstrainScope) -> Unit {

    /** Applies the constraint block to the given scope. */
    fun constrain(constrainAs: ConstrainScope) {
        constrainAs.apply {
            width = Dimension.fillToConstraints
            start.linkTo(parent.start, margin = 9.dp)
            top.linkTo(parent.top, margin = 15.dp)
            // With both top and bottom linked, the item is centred vertically in the parent, inset
            // 15dp from each edge.
            bottom.linkTo(parent.bottom, margin = 15.dp)
        }
    }

    override fun invoke(constrainAs: ConstrainScope) {
        constrain(constrainAs)
    }
}
