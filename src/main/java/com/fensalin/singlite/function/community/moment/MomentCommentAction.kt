package com.fensalin.singlite.function.community.moment

import com.fensalin.singlite.function.squre.model.MomentComment

/**
 * Lambda that fires a comment event for a specific [MomentComment].
 *
 * Implements [Function0].
 *
 * @param onComment callback receiving the [MomentComment] to target
 * @param comment the comment being actioned
 */
class MomentCommentAction(
    private val onComment: (MomentComment) -> Unit,
    private val comment: MomentComment,
) : () -> Unit {

    override fun invoke() {
        // The comment is fixed at construction, so every invocation targets the same
        // MomentComment.
        onComment(comment)
    }
}
