/*
 * Close callback for the filter layout: invoking it dismisses the dialog with state loss allowed,
 * so it does not throw after the host's state has been saved.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import kotlin.jvm.internal.Lambda;

final class DismissAction extends Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    final CoinRankTypeFilterDialogFragment fragment;

    DismissAction(final CoinRankTypeFilterDialogFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke() {
        dismiss();
        return kotlin.Unit.INSTANCE;
    }

    public final void dismiss() {
        this.fragment.dismissAllowingStateLoss();
    }
}
