/*
 * Links a composable's start to the captured reference's end with a margin of minus 16dp and
 * aligns its top with the reference's top.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstraintBlockTopRef(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(p1: ConstrainScope) {
    with(p1) {
      // No bottom constraint is set, so only the top alignment fixes the vertical position.
      start.linkTo(ref.end, -(16.dp))
      top.linkTo(ref.top)
    }
  }
}
