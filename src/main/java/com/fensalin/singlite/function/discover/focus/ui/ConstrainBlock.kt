/*
 * Acts as a ConstraintLayout constrainAs block that places its child 8.5 dp past the parent's end
 * edge and 8 dp below ref's bottom.
 */
package com.fensalin.singlite.function.discover.focus.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class ConstrainBlock(
    private val ref: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(anchor = constrainAs.parent.end, margin = 8.5.dp)
        constrainAs.top.linkTo(anchor = ref.bottom, margin = 8.dp)
    }
}
