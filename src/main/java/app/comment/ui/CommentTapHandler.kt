package app.comment.ui

import com.fensalin.singlite.function.common.functionmodule.work.bean.CommentBean

// 空的评论回调
private val CommentTapHandler = { _: CommentBean -> }
