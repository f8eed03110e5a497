/*
 * Maps a CommentBean to its commentDetail id, for use as a per-item key.
 */
package app.comment.ui

import com.fensalin.singlite.function.common.functionmodule.work.bean.CommentBean

object CommentIdKey : (CommentBean) -> Any {
    override fun invoke(it: CommentBean) = it.commentDetail.id
}
