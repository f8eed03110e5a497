/*
 * Forwards a click to the action handler as MomentAction.Focus.
 */
package com.fensalin.singlite.function.community.moment

import moment.ui.MomentAction

internal class FocusActionLambda(
    private val onAction: (MomentAction) -> Unit,
) : () -> Unit {
    override fun invoke() = onAction(MomentAction.Focus)
}
