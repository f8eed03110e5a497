package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import kotlin.jvm.internal.Lambda;

final class DismissAction extends Lambda<br.b0_2> implements nr.a_2<br.b0_2> {

    final CoinRankTypeFilterDialogFragment fragment;

    DismissAction(final CoinRankTypeFilterDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public br.b0_2 invoke() {
        dismiss();
        return br.b0_2.a;
    }

    public final void dismiss() {
        // Allowing state loss avoids a crash when this runs after state is saved. The dismissal
        // may then not survive a restore.
        this.fragment.dismissAllowingStateLoss();
    }
}
