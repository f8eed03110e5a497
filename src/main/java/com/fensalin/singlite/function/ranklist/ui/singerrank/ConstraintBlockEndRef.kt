/*
 * Places a composable 11dp after the end of the captured reference and centers it vertically in
 * the parent.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * The reference is fixed at construction, and the same instance applies it on every invoke.
 */
class ConstraintBlockEndRef(private val ref: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  override fun invoke(p1: ConstrainScope) {
    with(p1) {
      start.linkTo(ref.end, 11.dp)
      top.linkTo(parent.top)
      bottom.linkTo(parent.bottom)
    }
  }
}
