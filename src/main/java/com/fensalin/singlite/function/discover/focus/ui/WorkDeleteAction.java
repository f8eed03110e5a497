/*
 * Zero-argument action that reports FeedActionType.Delete with the card's current work bean to a
 * two-argument callback, then writes false to the shared comment panel state through
 * setCommentPanelOpen.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import kotlin.Unit;

import com.fensalin.singlite.common.bean.WorkBean;
import com.fensalin.singlite.function.mine.tab.work.ui.FeedActionType;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

final class WorkDeleteAction extends Lambda implements Function0 {

    final Function2<FeedActionType, WorkBean, Unit> callback;
    final WorkPlayingCardState state;
    final MutableState<Boolean> commentPanelOpen;

    WorkDeleteAction(Function2<? super FeedActionType, ? super WorkBean, Unit> callback, WorkPlayingCardState state, MutableState<Boolean> commentPanelOpen) {
        super(0);
        this.callback = (Function2<FeedActionType, WorkBean, Unit>) callback;
        this.state = state;
        this.commentPanelOpen = commentPanelOpen;
    }

    @Override
    public Object invoke() {
        invokeAction();
        return Unit.INSTANCE;
    }

    public final void invokeAction() {
        // The callback runs before the panel state is written; if it throws, the panel state is
        // left unchanged.
        callback.invoke(FeedActionType.Delete, state.getWorkBean());
        // The panel state is shared with the composable that created it, so this write is seen by
        // every reader of that state.
        FocusedUserWorkPlayingCardKt.setCommentPanelOpen(commentPanelOpen, false);
    }
}
