/*
 * Spans a composable vertically between the parent's top and bottom, which centers it, and sets
 * its start 52dp in from the parent's start.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Because this is a lambda value rather than a class, one instance is shared by every caller.
 */
val ConstraintBlockBottomRef = { p1: ConstrainScope ->
      with(p1){
      top.linkTo(parent.top)
      bottom.linkTo(parent.bottom)
      start.linkTo(parent.start, 52.dp)
      }
    };
