package com.fensalin.singlite.function.squre.focus.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private object FillParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) = fillParent(p1)

    private fun fillParent(scope: ConstrainScope) {
        // Centers the item on parent, then gives both width and height Dimension.fillToConstraints.
        scope.run {
            centerTo(parent)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
