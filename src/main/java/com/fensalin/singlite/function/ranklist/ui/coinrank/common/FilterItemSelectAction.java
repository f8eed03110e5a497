/*
 * Zero-argument click handler that binds one grid index to a selection callback: each invoke calls
 * onSelect with that fixed index and returns Unit, so the callback receives a grid position rather
 * than a rank type.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/** Reports the clicked grid index to the selection callback. */
final class FilterItemSelectAction extends Lambda implements kotlin.jvm.functions.Function0 {
    final Function1<Integer, Unit> onSelect;
    final int index;

    FilterItemSelectAction(Function1<? super Integer, Unit> onSelect, int index) {
        super(0);
        this.onSelect = (Function1<Integer, Unit>) onSelect;
        this.index = index;
    }

    @Override
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        this.onSelect.invoke(this.index);
    }
}
