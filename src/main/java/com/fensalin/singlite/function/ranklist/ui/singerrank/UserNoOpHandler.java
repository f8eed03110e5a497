/*
 * Shared handler that render installs for onChat when defaults bit 8 is set; it discards the
 * UserBean it gets.
 */
package com.fensalin.singlite.function.ranklist.ui.singerrank;

import kotlin.Unit;

import com.fensalin.singlite.datacenter.bean.UserBean;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class UserNoOpHandler
extends Lambda
implements Function1 {
    public static final UserNoOpHandler INSTANCE;

    static {
        INSTANCE = new UserNoOpHandler();
    }

    UserNoOpHandler() {
        super(1);
    }

    public final void accept(UserBean userBean) {
        // The non-null check still runs, so a null bean fails here even though the value is never
        // used.
        Intrinsics.checkNotNullParameter(userBean, "it");
    }

    @Override
    public Object invoke(Object object) {
        // The cast to UserBean comes first, so an argument of any other type fails before the null
        // check.
        this.accept((UserBean)object);
        return Unit.INSTANCE;
    }
}
