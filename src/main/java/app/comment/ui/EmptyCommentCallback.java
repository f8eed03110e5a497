/*
 * No-op reply callback. CommentItemNormal uses INSTANCE when bit 4 of its defaults is set, so taps
 * on that item and its replies then do nothing.
 */
package app.comment.ui;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.function.common.functionmodule.work.bean.CommentBean;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EmptyCommentCallback extends Lambda<Unit> implements Function3<CommentBean, CommentBean, UserBean, Unit> {
    public static final EmptyCommentCallback INSTANCE = new EmptyCommentCallback();

    EmptyCommentCallback() {
        super(3);
    }

    @Override
    public Unit invoke(CommentBean commentBean, CommentBean commentBean2, UserBean userBean) {
        accept(commentBean, commentBean2, userBean);
        return Unit.INSTANCE;
    }

    /**
     * Only the two comments are null-checked. userBean may be null, and ItemClick always passes
     * null for it.
     */
    public final void accept(CommentBean commentBean, CommentBean commentBean2, UserBean userBean) {
        Intrinsics.checkNotNullParameter(commentBean, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(commentBean2, "<anonymous parameter 1>");
    }
}
