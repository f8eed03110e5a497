/*
 * No-op mention handler that CommentText substitutes under defaults bit 0x10, as
 * CommentItemSimplify requests with defaults 29.
 */
package app.comment.ui;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.UserBean;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EmptyUserClick extends Lambda<Unit> implements Function1<UserBean, Unit> {
    public static final EmptyUserClick INSTANCE = new EmptyUserClick();

    EmptyUserClick() {
        super(1);
    }

    public final void accept(UserBean it) {
        // The only effect is that a null user throws.
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Unit invoke(UserBean userBean) {
        accept(userBean);
        return Unit.INSTANCE;
    }
}
