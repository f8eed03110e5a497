/*
 * Forwards a click to the action handler as MomentAction.Like.
 */
package com.fensalin.singlite.function.community.moment

import moment.ui.MomentAction

internal class LikeActionLambda(
    private val onAction: (MomentAction) -> Unit,
) : () -> Unit {
    override fun invoke() = onAction(MomentAction.Like)
}
