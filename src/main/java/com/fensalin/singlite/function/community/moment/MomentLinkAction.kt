package com.fensalin.singlite.function.community.moment

import moment.ui.MomentAction

/**
 * Lambda that fires a link action.
 *
 * Implements [Function0].
 *
 * @param onAction callback invoked with [MomentAction.Link]
 */
class MomentLinkAction(
    private val onAction: (MomentAction) -> Unit,
) : () -> Unit {

    override fun invoke() {
        // Sends only the Link action; the sheet flag is left untouched.
        onAction(MomentAction.Link)
    }
}
