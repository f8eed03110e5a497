/*
 * Binds a HeadPortraitView to the captured UserBean. It converts the bean with
 * UserBeanKt.toUserInfo and sets the result on the view, but only when the bean is non-null.
 * invoke casts its argument and returns Unit.INSTANCE.
 */
package moment.ui;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.UserBean;
import com.fensalin.singlite.datacenter.bean.UserBeanKt;
import com.fensalin.singlite.deprecate.views.HeadPortraitView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class HeadPortraitBinder extends Lambda implements Function1 {
    final UserBean bean;

    HeadPortraitBinder(UserBean bean) {
        super(1);
        this.bean = bean;
    }

    public final void bindUserInfo(HeadPortraitView view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // With a null bean, the view keeps whatever user info it already had. HeadPortraitReset is
        // the block that passes null.
        if (bean != null) {
            view.setUserInfo(UserBeanKt.toUserInfo(bean));
        }
    }

    @Override
    public Object invoke(Object o) {
        bindUserInfo((HeadPortraitView) o);
        return Unit.INSTANCE;
    }
}
