/*
 * Zero-argument click callback that reports a focus action: when run, it hands
 * FeedActionType.Focus and the work bean of the captured card state to the captured onAction
 * handler.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import com.fensalin.singlite.common.bean.WorkBean;
import com.fensalin.singlite.function.mine.tab.work.ui.FeedActionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class FocusedUserWorkPlayingCardKt$FocusClick extends Lambda implements Function0 {
    final Function2<FeedActionType, WorkBean, Unit> $onAction;
    final WorkPlayingCardState $state;

    FocusedUserWorkPlayingCardKt$FocusClick(Function2<? super FeedActionType, ? super WorkBean, Unit> onAction, WorkPlayingCardState state) {
        super(0);
        this.$onAction = (Function2<FeedActionType, WorkBean, Unit>) onAction;
        this.$state = state;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        // The work bean comes from the state object captured when this callback was built, not
        // from any state created afterwards.
        this.$onAction.invoke(FeedActionType.Focus, this.$state.getWorkBean());
    }
}
