/*
 * Sets a composable 10dp in from the parent's start, with its bottom 15dp above the bottom of the
 * captured reference.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstraintBlockStartRef(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(p1: ConstrainScope) {
    with(p1) {
      start.linkTo(parent.start, 10.dp)
      // No top constraint is set, so the vertical position comes only from the reference's bottom.
      bottom.linkTo(ref.bottom, 15.dp)
    }
  }
}
