/*
 * Handler for a comment, reply and user that discards all three; invoke delegates to ignore, so
 * both entry points behave the same.
 */
package app.comment.ui

import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.function.common.functionmodule.work.bean.CommentBean

object NoOpCommentHandler : (CommentBean, CommentBean, UserBean) -> Unit {
    fun ignore(
        comment: CommentBean,
        reply: CommentBean,
        user: UserBean
    ) = Unit

    override fun invoke(comment: CommentBean, reply: CommentBean, user: UserBean) =
        ignore(comment, reply, user)
}
