/*
 * Stateless constraint block that pins an element 7dp below its parent's top and 5.5dp from the
 * parent's start.
 */
package com.fensalin.singlite.function.squre.focus.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object LabelConstraintsLambda : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            top.linkTo(parent.top, margin = 7.dp)
            start.linkTo(parent.start, margin = 5.5f.dp)
        }
    }
}
