/*
 * Constraint block that pins an element 8.5dp above its parent's bottom and 8dp after the end of
 * the referenced element, chaining it to that sibling.
 */
package com.fensalin.singlite.function.squre.focus.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ChainedConstraintsLambda(private val reference: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(ref: ConstrainScope) {
        with(ref) {
            bottom.linkTo(parent.bottom, margin = 8.5.dp)
            start.linkTo(reference.end,margin = 8.dp)
        }
    }
}
