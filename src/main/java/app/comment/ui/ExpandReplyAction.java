/*
 * Click handler for the expand text in CommentItemNormal's expand row. It forwards the comment
 * captured at construction to onExpandClick, so the caller decides what expanding does.
 */
package app.comment.ui;

import kotlin.Unit;

import com.fensalin.singlite.function.common.functionmodule.work.bean.CommentBean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ExpandReplyAction extends Lambda implements Function0 {
    final Function1<CommentBean, kotlin.Unit> onExpandClick;
    final CommentBean commentBean;

    ExpandReplyAction(Function1<? super CommentBean, kotlin.Unit> onExpandClick, CommentBean commentBean) {
        super(0);
        this.onExpandClick = (Function1<CommentBean, kotlin.Unit>) onExpandClick;
        this.commentBean = commentBean;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        // Each click passes the same commentBean object. invoke() then returns Unit.INSTANCE for
        // the Function0 contract.
        onExpandClick.invoke(commentBean);
    }
}
