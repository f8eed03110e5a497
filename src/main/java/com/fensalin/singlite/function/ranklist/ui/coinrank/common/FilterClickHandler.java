/*
 * Forwards filter clicks from the switch layout to whatever onClickFilter the owning
 * RankTypeSwitchView holds.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class FilterClickHandler extends Lambda implements Function0 {
    final RankTypeSwitchView view;

    FilterClickHandler(RankTypeSwitchView rankTypeSwitchView) {
        super(0);
        this.view = rankTypeSwitchView;
    }

    @Override
    public Object invoke() {
        onClick();
        return Unit.INSTANCE;
    }

    
    /**
     * Reads the callback at click time, so a later setOnClickFilter takes effect without a new
     * handler; with none set the click does nothing.
     */
    public final void onClick() {
        Function0<kotlin.Unit> onClickFilter = this.view.getOnClickFilter();
        if (onClickFilter != null) {
            onClickFilter.invoke();
        }
    }
}
