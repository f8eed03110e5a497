package com.fensalin.singlite.function.community.moment

import moment.ui.MomentAction

/**
 * Handler for a [MomentAction] that does nothing.
 *
 * Implements [Function1] over [MomentAction].
 */
object MomentItemValidator : (MomentAction) -> Unit {

    /** Accepts the given action without performing any work. */
    fun validate(action: MomentAction) {
    }

    override fun invoke(action: MomentAction) {
        // validate performs no checks, so no action is ever rejected and nothing is thrown.
        validate(action)
    }
}
