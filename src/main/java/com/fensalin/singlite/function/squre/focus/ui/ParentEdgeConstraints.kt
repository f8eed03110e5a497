package com.fensalin.singlite.function.squre.focus.ui

import androidx.constraintlayout.compose.ConstrainScope

private object ParentEdgeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) = constrainToParent(p1)

    // Links two vertical and two horizontal anchors to anchors of the parent.
    private fun constrainToParent(scope: ConstrainScope) {
        // scope.run makes parent and the anchor calls resolve against the given ConstrainScope, so
        // one object serves every item.
        scope.run {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
