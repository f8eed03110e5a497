/*
 * A do-nothing handler that accepts and discards any MomentAction.
 */
package com.fensalin.singlite.function.community.moment

import moment.ui.MomentAction

internal object NoOpActionClick : (MomentAction) -> Unit {
    override fun invoke(p1: MomentAction) = Unit
}
