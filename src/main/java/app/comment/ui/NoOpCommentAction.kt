/*
 * A callback taking two comment beans and an optional user; it reads none of the three arguments
 * and does nothing.
 */
package app.comment.ui

import com.fensalin.singlite.datacenter.bean.UserBean
import com.fensalin.singlite.function.common.functionmodule.work.bean.CommentBean

object NoOpCommentAction : (CommentBean, CommentBean, UserBean?) -> Unit {
    override fun invoke(commentBean: CommentBean, commentBean1: CommentBean, userBean: UserBean?) {
        // no-op
    }
}
