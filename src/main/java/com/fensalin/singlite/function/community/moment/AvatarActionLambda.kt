/*
 * Forwards a click to the action handler as MomentAction.Avatar.
 */
package com.fensalin.singlite.function.community.moment

import moment.ui.MomentAction

internal class AvatarActionLambda(
    private val onAction: (MomentAction) -> Unit,
) : () -> Unit {
    override fun invoke() = onAction(MomentAction.Avatar)
}
