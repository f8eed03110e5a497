/*
 * Stateless constraint block that pins an element 8dp from its parent's start and 8.5dp above the
 * parent's bottom.
 */
package com.fensalin.singlite.function.squre.focus.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object FocusItemConstraints : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            start.linkTo(parent.start,margin = 8.dp)
            bottom.linkTo(parent.bottom, margin = 8.5.dp)
        }
    }
}
