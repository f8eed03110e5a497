/*
 * Pins a composable to the parent's start with no margin and centers it vertically between the
 * parent's top and bottom.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank

import androidx.constraintlayout.compose.ConstrainScope

val ConstraintBlockCentered = { p1: ConstrainScope ->
      with(p1){
      start.linkTo(parent.start)
      top.linkTo(parent.top)
      bottom.linkTo(parent.bottom)
      }
    };
