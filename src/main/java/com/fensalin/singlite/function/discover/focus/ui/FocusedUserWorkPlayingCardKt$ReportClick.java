/*
 * Callback that reports a Report action for the card's work bean through onAction, then closes the
 * comment panel via the shared MutableState.
 */
package com.fensalin.singlite.function.discover.focus.ui;

import androidx.compose.runtime.MutableState;

import com.fensalin.singlite.common.bean.WorkBean;
import com.fensalin.singlite.function.mine.tab.work.ui.FeedActionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class FocusedUserWorkPlayingCardKt$ReportClick extends Lambda implements Function0 {
    final MutableState<Boolean> $commentPanelOpen$delegate;
    final Function2<FeedActionType, WorkBean, Unit> $onAction;
    final WorkPlayingCardState $state;

    FocusedUserWorkPlayingCardKt$ReportClick(Function2<? super FeedActionType, ? super WorkBean, Unit> onAction, WorkPlayingCardState state, MutableState<Boolean> mutableState) {
        super(0);
        this.$onAction = (Function2<FeedActionType, WorkBean, Unit>) onAction;
        this.$state = state;
        this.$commentPanelOpen$delegate = mutableState;
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }

    public final void run() {
        this.$onAction.invoke(FeedActionType.Report, this.$state.getWorkBean());
        // The panel closes only after onAction returns. If the handler throws, this write is
        // skipped and the panel stays open.
        FocusedUserWorkPlayingCardKt.setCommentPanelOpen(this.$commentPanelOpen$delegate, false);
    }
}
