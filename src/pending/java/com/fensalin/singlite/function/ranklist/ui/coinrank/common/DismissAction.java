package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DismissAction extends Lambda implements Function0 {

    final CoinRankTypeFilterDialogFragment fragment;

    DismissAction(final CoinRankTypeFilterDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        dismiss();
        return Unit.INSTANCE;
    }

    public final void dismiss() {
        // Allowing state loss avoids a crash when this runs after state is saved. The dismissal
        // may then not survive a restore.
        this.fragment.dismissAllowingStateLoss();
    }
}
