/*
 * Forwards the index the switch layout reports on tab selection to the owning view's current
 * onSelectedTab callback.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class TabSelectHandler extends Lambda implements Function1 {
    final RankTypeSwitchView view;

    TabSelectHandler(RankTypeSwitchView rankTypeSwitchView) {
        super(1);
        this.view = rankTypeSwitchView;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to Number first, so a non-Number argument throws ClassCastException
        // before any callback runs.
        onSelect(((Number) obj).intValue());
        return Unit.INSTANCE;
    }

    
    /**
     * Looks the callback up on each call; with none set, the selection is dropped.
     */
    public final void onSelect(int it) {
        Function1<Integer, kotlin.Unit> onSelectedTab = this.view.getOnSelectedTab();
        if (onSelectedTab != null) {
            onSelectedTab.invoke(Integer.valueOf(it));
        }
    }
}
