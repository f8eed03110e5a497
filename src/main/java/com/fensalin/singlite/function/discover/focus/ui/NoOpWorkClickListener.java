/*
 * Stateless two-argument listener for feed actions on a work that does nothing beyond checking its
 * arguments; invoke casts them to FeedActionType and WorkBean and returns Unit.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import kotlin.Unit;

import com.fensalin.singlite.common.bean.WorkBean;
import com.fensalin.singlite.function.mine.tab.work.ui.FeedActionType;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpWorkClickListener extends Lambda implements Function2 {

    public static final NoOpWorkClickListener INSTANCE = new NoOpWorkClickListener();

    NoOpWorkClickListener() {
        super(2);
    }

    public final void acceptWorkItem(FeedActionType action, WorkBean bean) {
        // A null in either argument throws here, so callers must pass both values even though
        // neither is used afterwards.
        Intrinsics.checkNotNullParameter(action, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bean, "<anonymous parameter 1>");
    }

    @Override
    public Object invoke(Object action, Object bean) {
        acceptWorkItem((FeedActionType) action, (WorkBean) bean);
        return Unit.INSTANCE;
    }
}
