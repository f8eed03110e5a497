/*
 * Constrains a composable's top 7 dp below its parent's bottom edge and its start 5.5 dp after the
 * parent's start.
 */
package com.fensalin.singlite.function.discover.focus.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainLayoutBlock : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(p1.parent.bottom, margin = 7.dp)
        p1.start.linkTo(p1.parent.start, margin = 5.5.dp)
    }
}
