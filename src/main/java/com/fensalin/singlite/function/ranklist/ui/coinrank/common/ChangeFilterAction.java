/*
 * Callback handed to the filter layout that forwards a changed filter type straight to the shared
 * view model's selected filter, without calling the dialog's listener or closing the dialog.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ChangeFilterAction extends Lambda implements Function1 {

    final CoinRankTypeFilterDialogFragment fragment;

    ChangeFilterAction(final CoinRankTypeFilterDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void onFilterChanged(int filterType) {
        CoinRankTypeFilterDialogFragment.access$getViewModel(this.fragment).setSelectedFilter(filterType);
    }

    @Override
    public Object invoke(Object filterType) {
        // The argument arrives boxed from Kotlin; anything other than a Number throws
        // ClassCastException.
        this.onFilterChanged(((Number) filterType).intValue());
        return Unit.INSTANCE;
    }
}
