/*
 * No-op expand callback, used by CommentItemNormal under defaults bit 0x20. Every nested reply
 * sets that bit through defaults 96.
 */
package app.comment.ui;

import kotlin.Unit;

import com.fensalin.singlite.function.common.functionmodule.work.bean.CommentBean;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EmptyCommentClick extends Lambda<Unit> implements Function1<CommentBean, Unit> {
    public static final EmptyCommentClick INSTANCE = new EmptyCommentClick();

    EmptyCommentClick() {
        super(1);
    }

    public final void accept(CommentBean it) {
        // A null comment still throws here. Otherwise nothing happens.
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Unit invoke(CommentBean commentBean) {
        accept(commentBean);
        return Unit.INSTANCE;
    }
}
