/*
 * Pick callback for the filter layout: it maps the picked filter type to its value through the
 * view model, hands (value, type) to the dialog's listener and then dismisses the dialog. Picking
 * type 2 sends (getFilterValue(2), 2).
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SelectFilterAction extends Lambda implements Function1 {

    final CoinRankTypeFilterDialogFragment fragment;

    SelectFilterAction(final CoinRankTypeFilterDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void onFilterSelected(int filterType) {
        Integer filterValue = CoinRankTypeFilterDialogFragment.access$getViewModel(this.fragment).getFilterValue(filterType);
        CoinRankTypeFilterDialogFragment.access$getOnChangeFilter$p(this.fragment).invoke(filterValue, filterType);
        // Dismissal is requested only after the listener has returned.
        this.fragment.dismissAllowingStateLoss();
    }

    @Override
    public Object invoke(Object filterType) {
        this.onFilterSelected(((Number) filterType).intValue());
        return Unit.INSTANCE;
    }
}
