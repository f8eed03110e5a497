/*
 * A callback that accepts a single CommentBean and does nothing with it.
 */
package app.comment.ui

import com.fensalin.singlite.function.common.functionmodule.work.bean.CommentBean

object NoOpCommentLambda : (CommentBean) -> Unit {
    override fun invoke(comment: CommentBean) {
        // no-op
    }
}
