/*
 * Zero-argument action that reports FeedActionType.Comment, together with the card's current work
 * bean, to a two-argument callback and returns Unit.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import kotlin.Unit;

import com.fensalin.singlite.common.bean.WorkBean;
import com.fensalin.singlite.function.mine.tab.work.ui.FeedActionType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class WorkCommentAction extends Lambda implements Function0 {

    final Function2<FeedActionType, WorkBean, Unit> callback;
    final WorkPlayingCardState state;

    WorkCommentAction(Function2<? super FeedActionType, ? super WorkBean, Unit> callback, WorkPlayingCardState state) {
        super(0);
        this.callback = (Function2<FeedActionType, WorkBean, Unit>) callback;
        this.state = state;
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        // The bean is fetched from state on each call, so the callback receives the work the state
        // holds when the action fires, not the one present at construction.
        callback.invoke(FeedActionType.Comment, state.getWorkBean());
    }
}
