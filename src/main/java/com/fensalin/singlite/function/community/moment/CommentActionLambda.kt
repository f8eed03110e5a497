/*
 * Forwards a click to the action handler as MomentAction.Comment.
 */
package com.fensalin.singlite.function.community.moment

import moment.ui.MomentAction

internal class CommentActionLambda(
    private val onAction: (MomentAction) -> Unit,
) : () -> Unit {
    override fun invoke() = onAction(MomentAction.Comment)
}
